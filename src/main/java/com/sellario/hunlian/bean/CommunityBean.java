/*
 * A posted item as plain data: its author's u_id, username, avatar, avatar_status, sex and age;
 * its title, content, image list and topic list; its point and comment counts; point_status; and
 * its creation time. Each field has only a getter and setter, so nothing here keeps the counts in
 * step with the lists or statuses.
 */
package com.sellario.hunlian.bean;

import java.util.List;

public class CommunityBean {
    /**
     * id names the item itself and u_id its author, and both are strings.
     */
    private String id;
    private String u_id;
    private String username;
    private String avatar;
    private int avatar_status;
    private String sex;
    private int age;
    private String title;
    private String content;
    /**
     * images and topic are string lists that stay null unless they are set.
     */
    private List<String> images;
    private List<String> topic;
    /**
     * point_num and comment_num are plain ints, and nothing here recomputes them when points or
     * comments change.
     */
    private int point_num;
    /**
     * point_status is an int, and its values are not interpreted here.
     */
    private int point_status;
    private int comment_num;
    /**
     * create_time stays as the string it was given.
     */
    private String create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public List<String> getTopic() {
        return topic;
    }

    public void setTopic(List<String> topic) {
        this.topic = topic;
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
