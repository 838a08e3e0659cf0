/*
 * Holds login fields without a token, since the class extends nothing. Password and code are both
 * stored whatever type says, and nothing here ties them to it.
 */
package com.sellario.hunlian.vo;

public class LoginResp {
    private String type;// 1 手机号 + 密码登录2 手机号 + 验证码登录
    private String phone;// 用户手机号
    private String password;// 密码
    private String code;//验证码

    public LoginResp(String type, String phone, String password, String code) {
        this.type = type;
        this.phone = phone;
        this.password = password;
        this.code = code;
    }
}
