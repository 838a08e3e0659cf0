/*
 * Carries the token, the hall comment ID, the UID being replied to and the reply text. It has the
 * same shape as AddDateReplyResp but is keyed by comment_id.
 */
package com.sellario.hunlian.vo;

/**
 * 大厅回复接口
 */
public class AddReplyResp extends TokenResp {
    private String comment_id;// 岛民说 ID
    private String to_uid;// UID
    private String content;// 评论内容

    public AddReplyResp(String token, String comment_id, String to_uid, String content) {
        super(token);
        this.comment_id = comment_id;
        this.to_uid = to_uid;
        this.content = content;
    }
}
