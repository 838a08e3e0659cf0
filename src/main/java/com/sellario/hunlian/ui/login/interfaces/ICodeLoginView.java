/*
 * View callbacks for SMS-code login: the code was sent, or login finished with the returned
 * UserBean.
 */
package com.sellario.hunlian.ui.login.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.UserBean;

public interface ICodeLoginView extends IBaseView {
    void getCodeSuccess();
    void loginSuccess(UserBean userBean);
}
