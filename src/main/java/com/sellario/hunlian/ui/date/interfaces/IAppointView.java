/*
 * Receives the appointment id after an appointment is finished or deleted.
 */
package com.sellario.hunlian.ui.date.interfaces;

import com.sellario.hunlian.base.IBaseView;

public interface IAppointView extends IBaseView {
    void appointFinishSuccess(String msg);

    void appointDeleteSuccess(String msg);
}
