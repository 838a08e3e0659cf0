/*
 * Holds an int app_code, an app_url and its note text; as an int, app_code orders numerically, so
 * 10 ranks above 9 where a string comparison would put "9" first.
 */
package com.sellario.hunlian.bean;

public class VersionBean {
    private int app_code;
    private String app_url;
    private String content; // 更新说明

    public int getApp_code() {
        return app_code;
    }

    public void setApp_code(int app_code) {
        this.app_code = app_code;
    }

    public String getApp_url() {
        return app_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
