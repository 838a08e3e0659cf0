package com.sellario.hunlian.bean;

/**
 * A customer service entry, e.g. name "客服电话" with the number as info.
 */
public class CustomBean {
    private String name;
    private String info;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
