/*
 * One success callback, which the presenter calls after the password-reset request succeeds.
 */
package com.sellario.hunlian.ui.login.interfaces;

import com.sellario.hunlian.base.IBaseView;

public interface IPasswordView extends IBaseView {
    void success();
}
