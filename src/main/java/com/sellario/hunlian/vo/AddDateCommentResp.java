/*
 * Carries the token plus the appointment ID and the text of a comment on that appointment, set
 * once in the constructor.
 */
package com.sellario.hunlian.vo;

/**
 * 约会评论
 */
public class AddDateCommentResp extends TokenResp {
    private String appointment_id;// 约会 ID
    private String content;// 评论内容

    public AddDateCommentResp(String token, String appointment_id, String content) {
        super(token);
        this.appointment_id = appointment_id;
        this.content = content;
    }
}
