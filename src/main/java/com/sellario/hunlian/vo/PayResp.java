package com.sellario.hunlian.vo;

/**
 * Body of paying an order by Alipay, WeChat or wallet balance.
 */
public class PayResp extends TokenResp {
    private String order_id; // 订单 ID

    public PayResp(String token, String order_id) {
        super(token);
        this.order_id = order_id;
    }

    public String getOrder_id() {
        return order_id;
    }
}
