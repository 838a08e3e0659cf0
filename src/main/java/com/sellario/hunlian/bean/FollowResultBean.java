/*
 * Holds only the follow status int, coded the same way as the field of that name in FansBean.
 */
package com.sellario.hunlian.bean;

public class FollowResultBean {
    private int follow_status; // 1 互相关注

    public int getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }
}
