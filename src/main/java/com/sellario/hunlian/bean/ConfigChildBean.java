package com.sellario.hunlian.bean;

/**
 * One option of a config list: the id sent to the server and the name shown.
 */
public class ConfigChildBean extends ChooseBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
