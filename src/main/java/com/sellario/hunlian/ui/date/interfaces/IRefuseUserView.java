/*
 * Receives a page of users returned by the not-see list request.
 */
package com.sellario.hunlian.ui.date.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.RefuseUserBean;

import java.util.List;

public interface IRefuseUserView extends IBaseView {
    void getUserSuccess(List<RefuseUserBean> list);
}
