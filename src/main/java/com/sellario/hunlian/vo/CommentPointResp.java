/*
 * Carries the token, the ID of the hall comment being liked and the ID of the user who likes it.
 */
package com.sellario.hunlian.vo;

/**
 * 岛民说点赞
 */
public class CommentPointResp extends TokenResp {
    private String p_c_id;// 岛民说 ID
    private String p_c_uid;//点赞用户ID

    public CommentPointResp(String token, String p_c_id, String p_c_uid) {
        super(token);
        this.p_c_id = p_c_id;
        this.p_c_uid = p_c_uid;
    }
}
