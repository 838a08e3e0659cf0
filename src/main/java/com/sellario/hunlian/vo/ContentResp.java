/*
 * Carries the token and a single content string for the hall anonymous-persona request.
 */
package com.sellario.hunlian.vo;

/**
 * 大厅匿名人设接口
 */
public class ContentResp extends TokenResp {
    private String content;// 评论内容

    public ContentResp(String token, String content) {
        super(token);
        this.content = content;
    }
}
