/*
 * Request body carrying the user's token and the recharge amount, kept as a string.
 */
package com.sellario.hunlian.vo;

public class RechargeResp extends TokenResp {
    private String total; // 充值金额

    public RechargeResp(String token, String total) {
        super(token);
        this.total = total;
    }

    public String getTotal() {
        return total;
    }
}
