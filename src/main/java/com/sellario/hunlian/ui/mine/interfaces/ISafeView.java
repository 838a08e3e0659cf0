/*
 * Callback contract for a view that receives a settings string.
 */
package com.sellario.hunlian.ui.mine.interfaces;

import com.sellario.hunlian.base.IBaseView;

public interface ISafeView extends IBaseView {
    void getSuccess(String accSet);
}
