/*
 * Receives a page of appointments, or the server message when the response code is -1.
 */
package com.sellario.hunlian.ui.date.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.AppointmentBean;

import java.util.List;

public interface IAppointListView extends IBaseView {
    void authFailed(String msg);

    void getSuccess(List<AppointmentBean> list);
}
