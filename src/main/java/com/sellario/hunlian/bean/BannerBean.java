/*
 * Holds one banner_url string, which is read and written through its getter and setter.
 */
package com.sellario.hunlian.bean;

public class BannerBean {
    private String banner_url;

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }
}
