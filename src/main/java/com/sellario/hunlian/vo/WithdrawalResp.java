/*
 * Carries the token with the real name, phone number and payout account for a withdrawal request.
 * All are Strings, so keep the argument order.
 */
package com.sellario.hunlian.vo;

/**
 * 提现申请接口
 */
public class WithdrawalResp extends TokenResp {
    private String name;// 真实姓名
    private String phone;// 手机号
    private String alipay_account;// 支付宝账号

    public WithdrawalResp(String token, String name, String phone, String alipay_account) {
        super(token);
        this.name = name;
        this.phone = phone;
        this.alipay_account = alipay_account;
    }
}
