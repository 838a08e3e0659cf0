/*
 * A comment with its author's username, avatar and avatar_status, its content, its creation time
 * and a list of ReplyBean replies. All are plain fields with a getter and setter each.
 */
package com.sellario.hunlian.bean;

import java.util.List;

public class AppointCommentBean {
    private String id;
    private String username;
    private String avatar;
    /**
     * avatar_status is an int, and its values are not interpreted here.
     */
    private int avatar_status;
    private String content;
    /**
     * create_time is kept as text and is not parsed into a date.
     */
    private String create_time;
    /**
     * Stays null until it is set or filled from data that has a reply key.
     */
    private List<ReplyBean> reply;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public int getAvatar_status() {
        return avatar_status;
    }

    public void setAvatar_status(int avatar_status) {
        this.avatar_status = avatar_status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public List<ReplyBean> getReply() {
        return reply;
    }

    public void setReply(List<ReplyBean> reply) {
        this.reply = reply;
    }
}
