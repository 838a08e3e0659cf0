/*
 * Carries the token and the ID of the appointment being joined.
 */
package com.sellario.hunlian.vo;

/**
 * 约会报名接口
 */
public class DateJoinResp extends TokenResp {
    private String appointment_id; // 约会ID

    public DateJoinResp(String token, String appointment_id) {
        super(token);
        this.appointment_id = appointment_id;
    }
}
