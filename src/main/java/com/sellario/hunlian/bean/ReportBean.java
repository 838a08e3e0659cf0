/*
 * Pairs an int id with the complain_type text; unlike the String ids of ReplyBean and
 * RecommendUserBean, this id defaults to 0 when unset.
 */
package com.sellario.hunlian.bean;

/**
 * A complaint type.
 */
public class ReportBean extends ChooseBean {
    private int id;
    private String complain_type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getComplain_type() {
        return complain_type;
    }

    public void setComplain_type(String complain_type) {
        this.complain_type = complain_type;
    }
}
