/*
 * Registration view callbacks: the SMS code was sent, or registration finished with the new
 * UserBean.
 */
package com.sellario.hunlian.ui.login.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.UserBean;

public interface IRegisterView extends IBaseView {
    void registerSuccess(UserBean userBean);
    void getCodeSuccess();
}
