/*
 * Carries the token and a post's title, p_b_id, text, topic and image URLs. The constructor
 * replaces an empty image list with null.
 */
package com.sellario.hunlian.vo;

import java.util.List;

public class PostAddResp extends TokenResp {

    private String title;// 动态内容标题
    private String p_b_id;// 动态
    private String content;//动态内容文字
    private String topic;//话题
    private List<String> images;// 动态图片地址集合

    public PostAddResp(String token, String title, String p_b_id, String content, List<String> images, String topic) {
        super(token);
        this.title = title;
        this.p_b_id = p_b_id;
        this.content = content;
        this.topic = topic;
        // images must not be null, because size() is called on it. An empty list becomes null,
        // while a list of, say, two URLs is kept as the same reference.
        if (images.size() == 0) {//	数组长度不能为 0，如果没有需要传 null
            this.images = null;
        } else {
            this.images = images;
        }
    }
}
