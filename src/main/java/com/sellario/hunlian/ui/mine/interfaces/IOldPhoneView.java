/*
 * Callback contract for a view told that a check succeeded.
 */
package com.sellario.hunlian.ui.mine.interfaces;

import com.sellario.hunlian.base.IBaseView;

public interface IOldPhoneView extends IBaseView {
    void checkSuccess();
}
