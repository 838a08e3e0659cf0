/*
 * Carries the token and the current phone number for the change-phone flow.
 */
package com.sellario.hunlian.vo;

/**
 * 更换旧手机号
 */
public class OldPhoneResp extends TokenResp {
    private String phone;// 手机号

    public OldPhoneResp(String token, String phone) {
        super(token);
        this.phone = phone;
    }
}
