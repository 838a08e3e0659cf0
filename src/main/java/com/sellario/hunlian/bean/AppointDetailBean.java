package com.sellario.hunlian.bean;

import android.os.Parcel;

/**
 * The detail of one appointment. It has the same keys as an AppointmentBean in the lists, so it
 * is one; Gson fills it without calling a constructor.
 */
public class AppointDetailBean extends AppointmentBean {

    protected AppointDetailBean(Parcel in) {
        super(in);
    }
}
