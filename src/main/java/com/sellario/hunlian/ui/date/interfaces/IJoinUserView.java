/*
 * Receives a page of joined users, and the same user bean once that user is confirmed.
 */
package com.sellario.hunlian.ui.date.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.JoinUserBean;

import java.util.List;

public interface IJoinUserView extends IBaseView {
    void getUserSuccess(List<JoinUserBean> list);

    void confirmUserSuccess(JoinUserBean taUserBean);
}
