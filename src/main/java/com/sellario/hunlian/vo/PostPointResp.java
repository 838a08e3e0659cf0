/*
 * Carries the token and the ID of the post being liked.
 */
package com.sellario.hunlian.vo;

/**
 * 动态点赞
 */
public class PostPointResp extends TokenResp {
    private String p_id;// 动态 ID

    public PostPointResp(String token, String p_id) {
        super(token);
        this.p_id = p_id;
    }
}
