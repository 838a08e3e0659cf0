/*
 * Callback contract for a view editing user data, with separate callbacks for edit, name and state
 * success, failures, user info, a biztoken and a double result.
 */
package com.sellario.hunlian.ui.mine.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.UserBean;

public interface IUserEditView extends IBaseView {
    void editSuccess(String value);

    void editFailed();

    void authFailed(String biztoken);

    void editNameSuccess();

    void editStateSuccess(String state);

    void getUserInfoSuccess(UserBean userBean);

    void getSomeUserInfoSuccess(UserBean userBean);

    void getUserInfoFailed();

    void getBizTokenSuccess(String biztoken);

    void getResultSuccess(double result);
}
