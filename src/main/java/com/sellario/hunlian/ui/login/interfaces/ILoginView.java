/*
 * Callback that receives the UserBean after a password login succeeds.
 */
package com.sellario.hunlian.ui.login.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.UserBean;

public interface ILoginView extends IBaseView {
    void loginSuccess(UserBean userBean);
}
