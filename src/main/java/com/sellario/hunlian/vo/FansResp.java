/*
 * Carries the token with the page number and page size as ints. Nothing here checks that they are
 * positive.
 */
package com.sellario.hunlian.vo;

/**
 * 粉丝互关接口
 */
public class FansResp extends TokenResp {

    private int page;    //当前页

    private int page_size; //每页记录数

    public FansResp(String token, int page, int page_size) {
        super(token);
        this.page = page;
        this.page_size = page_size;
    }
}
