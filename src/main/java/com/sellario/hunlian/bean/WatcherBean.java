/*
 * One viewer record: see_uid, name and avatar, two int status flags and a create_time String, with
 * accessors that only read or write their own field.
 */
package com.sellario.hunlian.bean;

public class WatcherBean {
    /**
     * The identifier is named see_uid here, rather than id or u_id as in the other user beans.
     */
    private String see_uid;
    private String username;
    private String avatar;
    /**
     * Both status ints stay 0 when never set, so a 0 cannot be told apart from a value that never
     * arrived.
     */
    private int avatar_status;
    private int idcard_status;
    private String create_time;

    public String getSee_uid() {
        return see_uid;
    }

    public void setSee_uid(String see_uid) {
        this.see_uid = see_uid;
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

    public int getIdcard_status() {
        return idcard_status;
    }

    public void setIdcard_status(int idcard_status) {
        this.idcard_status = idcard_status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
