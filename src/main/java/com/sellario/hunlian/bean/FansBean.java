/*
 * One user in a fans list: id, name, avatar with its status, idcard status and follow status, plus
 * the inherited choose flag so entries can be marked in a list.
 */
package com.sellario.hunlian.bean;

public class FansBean extends ChooseBean {
    private String u_id;
    private String username;
    private String avatar;
    /**
     * avatar_status and idcard_status are raw ints; this class gives none of their values a
     * meaning.
     */
    private int avatar_status;
    private int idcard_status;
    private int follow_status; // 1 互相关注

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

    public int getIdcard_status() {
        return idcard_status;
    }

    public void setIdcard_status(int idcard_status) {
        this.idcard_status = idcard_status;
    }

    public int getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }
}
