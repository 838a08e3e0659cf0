/*
 * Carries the token and the enrolment ID to confirm. It exposes a getter and a setter, so the ID
 * can be changed after construction.
 */
package com.sellario.hunlian.vo;

/**
 * 确认用户 报名接口
 */
public class ConfirmUserResp extends TokenResp {
    private String enrolment_id;// 报名 ID

    public ConfirmUserResp(String token, String enrolment_id) {
        super(token);
        this.enrolment_id = enrolment_id;
    }

    public String getEnrolment_id() {
        return enrolment_id;
    }

    public void setEnrolment_id(String enrolment_id) {
        this.enrolment_id = enrolment_id;
    }
}
