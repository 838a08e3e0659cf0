/*
 * Carries the token, the appointment-comment ID being answered, the target UID and the reply text.
 * All are Strings, so keep the constructor's argument order.
 */
package com.sellario.hunlian.vo;

/**
 * 约会回复
 */
public class AddDateReplyResp extends TokenResp {
    private String a_c_id;// 约会评论 ID
    private String to_uid;// UID
    private String content;// 评论内容

    public AddDateReplyResp(String token, String a_c_id, String to_uid, String content) {
        super(token);
        this.a_c_id = a_c_id;
        this.to_uid = to_uid;
        this.content = content;
    }
}
