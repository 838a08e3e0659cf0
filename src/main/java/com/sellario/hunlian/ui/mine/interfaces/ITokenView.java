/*
 * Callback contract for a view told that a set call succeeded.
 */
package com.sellario.hunlian.ui.mine.interfaces;

import com.sellario.hunlian.base.IBaseView;

public interface ITokenView extends IBaseView {
    void setSuccess();
}
