package com.sellario.hunlian.vo;

/**
 * Body of a post comment, a dynamic comment, a dynamic like (only d_id set) and a reply to a
 * dynamic comment (c_id set as well).
 */
public class AddCommentResp extends TokenResp {
    private String post_id; // 帖子 ID
    private String d_id;    // 动态 ID
    private String c_id;    // 被回复的评论 ID
    private String content; // 评论内容

    public AddCommentResp(String token) {
        super(token);
    }

    /**
     * 帖子评论
     */
    public AddCommentResp(String token, String post_id, String content) {
        super(token);
        this.post_id = post_id;
        this.content = content;
    }

    public String getD_id() {
        return d_id;
    }

    public void setD_id(String d_id) {
        this.d_id = d_id;
    }

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
