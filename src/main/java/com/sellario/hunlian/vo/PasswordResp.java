/*
 * Holds a forgotten-password request with no token. new_pwd and confirm_pwd are stored separately,
 * and nothing here checks that they are equal.
 */
package com.sellario.hunlian.vo;

/**
 * 忘记密码接口
 */
public class PasswordResp {
    private String phone;// 手机号
    private String code;// 验证码
    private String new_pwd;// 新密码
    private String confirm_pwd;// 确认密码

    public PasswordResp(String phone, String code, String new_pwd, String confirm_pwd) {
        this.phone = phone;
        this.code = code;
        this.new_pwd = new_pwd;
        this.confirm_pwd = confirm_pwd;
    }
}
