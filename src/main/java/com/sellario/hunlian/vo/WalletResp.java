/*
 * Carries the token with the page number and page size as ints, the same shape as FansResp.
 */
package com.sellario.hunlian.vo;

/**
 * 群聊列表/钱包明细接口
 */
public class WalletResp extends TokenResp {
    private int page;    //当前页
    private int page_size; //每页记录数

    public WalletResp(String token, int page, int page_size) {
        super(token);
        this.page = page;
        this.page_size = page_size;
    }
}
