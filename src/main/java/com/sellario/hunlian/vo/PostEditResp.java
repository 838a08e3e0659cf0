package com.sellario.hunlian.vo;

import java.util.List;

/**
 * Body of editing one's post; the same fields as PostAddResp plus the post id.
 */
public class PostEditResp extends TokenResp {
    private String id;           // 帖子 ID
    private String title;        // 标题
    private String p_b_id;       // 版块 ID
    private String content;      // 内容
    private String topic;        // 话题
    private List<String> images; // 图片地址集合

    public PostEditResp(String token, String id, String title, String p_b_id, String content, List<String> images, String topic) {
        super(token);
        this.id = id;
        this.title = title;
        this.p_b_id = p_b_id;
        this.content = content;
        this.topic = topic;
        this.images = images;
    }
}
