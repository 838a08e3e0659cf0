/*
 * Links an entry id to a u_id and a type String, with data as a list of Strings that stays null
 * until set.
 */
package com.sellario.hunlian.bean;

import java.util.List;

/**
 * A verification waiting for review; data holds its picture keys.
 */
public class VerifierBean {
    private String id;
    private String u_id;
    private String type;
    /**
     * data may be null or empty; each entry is one String with no further structure here.
     */
    private List<String> data;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
