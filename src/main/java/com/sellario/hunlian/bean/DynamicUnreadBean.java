/*
 * Unread counts for comments and for points, each paired with a time string; the counts read 0 and
 * the times stay null until they are set.
 */
package com.sellario.hunlian.bean;

public class DynamicUnreadBean {
    /**
     * Each counter has its own time field, so the comment pair and the point pair are set and read
     * independently of each other.
     */
    private int comment_unread_num;
    private String comment_time;
    private int point_unread_num;
    private String point_time;

    public int getComment_unread_num() {
        return comment_unread_num;
    }

    public void setComment_unread_num(int comment_unread_num) {
        this.comment_unread_num = comment_unread_num;
    }

    public String getComment_time() {
        return comment_time;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    public int getPoint_unread_num() {
        return point_unread_num;
    }

    public void setPoint_unread_num(int point_unread_num) {
        this.point_unread_num = point_unread_num;
    }

    public String getPoint_time() {
        return point_time;
    }

    public void setPoint_time(String point_time) {
        this.point_time = point_time;
    }
}
