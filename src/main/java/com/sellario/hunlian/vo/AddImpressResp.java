/*
 * Carries the token, the ID of the user being tagged and the tag text for a user-impression
 * request. It has no accessors.
 */
package com.sellario.hunlian.vo;

/**
 * 用户印象接口
 */
public class AddImpressResp extends TokenResp {
    private String u_id;// UID
    private String content;// 标签

    public AddImpressResp(String token, String u_id, String content) {
        super(token);
        this.u_id = u_id;
        this.content = content;
    }
}
