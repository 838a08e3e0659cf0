/*
 * A comment as plain data: its author (p_c_uid, username, avatar, avatar_status, sex, age), its
 * content and creation time, its point count and point_status, and its reply list. Each field has
 * a getter and setter, and no logic runs here.
 */
package com.sellario.hunlian.bean;

import java.util.List;

public class CommentBean {
    private String id;
    /**
     * p_c_uid is a separate string from the comment's own id.
     */
    private String p_c_uid;
    private String username;
    private String avatar;
    private int avatar_status;
    private String sex;
    /**
     * age is an int and sex a string; an age that was never set reads as 0.
     */
    private int age;
    private String content;
    /**
     * point_num and point_status are independent fields, and setting one does not update the
     * other.
     */
    private int point_num;
    private int point_status;
    /**
     * create_time stays as the text it was given.
     */
    private String create_time;
    /**
     * reply stays null until it is set, which differs from an empty list.
     */
    private List<ReplyBean> reply;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getP_c_uid() {
        return p_c_uid;
    }

    public void setP_c_uid(String p_c_uid) {
        this.p_c_uid = p_c_uid;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPoint_num() {
        return point_num;
    }

    public void setPoint_num(int point_num) {
        this.point_num = point_num;
    }

    public int getPoint_status() {
        return point_status;
    }

    public void setPoint_status(int point_status) {
        this.point_status = point_status;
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
