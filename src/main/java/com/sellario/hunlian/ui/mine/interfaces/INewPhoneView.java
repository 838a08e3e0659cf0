/*
 * Callback contract for a view told of code and replace successes.
 */
package com.sellario.hunlian.ui.mine.interfaces;

import com.sellario.hunlian.base.IBaseView;

public interface INewPhoneView extends IBaseView {

    void getCodeSuccess();

    void replaceSuccess();
}
