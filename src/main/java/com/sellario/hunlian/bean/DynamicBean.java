/*
 * One dynamic entry: its id, title, image list, three counters and creation time, held with only
 * getters and setters and no logic.
 */
package com.sellario.hunlian.bean;

import java.util.List;

public class DynamicBean {
    private String id;
    private String title;
    /**
     * Image references kept as strings in a list; the field stays null when nothing sets it, so
     * callers should check it before iterating.
     */
    private List<String> images;
    /**
     * The three counters are ints and read 0 when never set, which looks the same as a real zero.
     */
    private int point_num;
    private int comment_num;
    private int reply_num;
    private String create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getPoint_num() {
        return point_num;
    }

    public void setPoint_num(int point_num) {
        this.point_num = point_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
