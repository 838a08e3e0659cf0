/*
 * Callback contract for a view that receives an integer state value.
 */
package com.sellario.hunlian.ui.mine.interfaces;

import com.sellario.hunlian.base.IBaseView;

public interface IAuthCardStateView extends IBaseView {
    void getStateSuccessOther(int state);
}
