/*
 * A minimal user entry: u_id, name, avatar and sex as four Strings, plus whatever ChooseBean
 * contributes.
 */
package com.sellario.hunlian.bean;

public class RefuseUserBean extends ChooseBean {
    /**
     * The identifier is named u_id here, whereas RecommendUserBean names its identifier id; both
     * are Strings.
     */
    private String u_id;
    private String username;
    private String avatar;
    private String sex;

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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
