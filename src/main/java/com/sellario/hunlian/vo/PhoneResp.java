/*
 * The two constructors fill separate fields: mobile with template_id_code for sending a code, or
 * phone alone for the registration check. The fields a constructor does not set stay null.
 */
package com.sellario.hunlian.vo;

/**
 * 获取验证码 手机号注册 绑定旧手机号 检查手机是否已注册
 */
public class PhoneResp {
    private String mobile;//用户手机号
    private String template_id_code;
    private String phone; //检查是否已注册

    public PhoneResp(String mobile, String template_id_code) {
        this.mobile = mobile;
        this.template_id_code = template_id_code;
    }

    public PhoneResp(String phone) {
        this.phone = phone;
    }
}
