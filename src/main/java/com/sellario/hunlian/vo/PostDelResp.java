package com.sellario.hunlian.vo;

/**
 * Body of a delete: type 1 a dynamic, 2 a post, 3 a comment reply.
 */
public class PostDelResp extends TokenResp {
    private String type; // 删除类型
    private String id;   // 被删除的 ID

    public PostDelResp(String token, String type, String id) {
        super(token);
        this.type = type;
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
