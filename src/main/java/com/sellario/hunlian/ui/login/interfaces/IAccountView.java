/*
 * Declares the callback that the presenter's addAccount calls once the server accepts the account
 * info.
 */
package com.sellario.hunlian.ui.login.interfaces;

import com.sellario.hunlian.base.IBaseView;

public interface IAccountView extends IBaseView {
    /**添加信息*/
    void addInfoSuccess();
}
