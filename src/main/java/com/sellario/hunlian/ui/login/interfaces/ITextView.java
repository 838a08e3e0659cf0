/*
 * Callback that receives the agreement or policy text as a plain string.
 */
package com.sellario.hunlian.ui.login.interfaces;

import com.sellario.hunlian.base.IBaseView;

public interface ITextView extends IBaseView {
    void getHtmlSuccess(String s);
}
