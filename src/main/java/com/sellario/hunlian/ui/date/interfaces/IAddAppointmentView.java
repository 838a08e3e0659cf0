/*
 * Callback for a successful appointment submission, carrying the order id the server returned.
 */
package com.sellario.hunlian.ui.date.interfaces;

import com.sellario.hunlian.base.IBaseView;

public interface IAddAppointmentView extends IBaseView {
    void postSuccess(String orderId);
}
