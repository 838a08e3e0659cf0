/*
 * Carries the token, a contact phone and code, a wechat handle and the certification type for
 * offline verification. All five are Strings, so argument order matters.
 */
package com.sellario.hunlian.vo;

/**
 * 线下身份认证接口
 */
public class OfflineAuthResp extends TokenResp {
    private String phone;// 手机号
    private String code;// 验证码
    private String wechat;// 微信号
    private String type;// 1学历认证 2 工作认证 3房产认证

    public OfflineAuthResp(String token, String phone, String code, String wechat, String type) {
        super(token);
        this.phone = phone;
        this.code = code;
        this.wechat = wechat;
        this.type = type;
    }
}
