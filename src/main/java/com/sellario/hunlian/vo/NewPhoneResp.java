/*
 * Carries the token, the new phone number and its verification code for a phone change.
 */
package com.sellario.hunlian.vo;

/**
 * 更换新手机号
 */
public class NewPhoneResp extends TokenResp {
    private String phone;// 手机号
    private String code;// 验证码

    public NewPhoneResp(String token, String phone, String code) {
        super(token);
        this.phone = phone;
        this.code = code;
    }
}
