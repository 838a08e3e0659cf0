/*
 * Holds one comment's author name and avatar, its text, an image list, comment_num and creation
 * time. It has no id field, so it identifies nothing by itself.
 */
package com.sellario.hunlian.bean;

import java.util.List;

public class TaCommentsBean {
    private String username;
    private String avatar;
    private String content;
    /**
     * images is null until set, so callers must handle both null and an empty list before looping.
     */
    private List<String> images;
    /**
     * comment_num is its own int, not the size of any list held here, and reads 0 when unset.
     */
    private int comment_num;
    private String create_time;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
