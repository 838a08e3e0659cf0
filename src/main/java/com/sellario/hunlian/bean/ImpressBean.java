/*
 * A username paired with a content string, with plain getters and setters and no checks.
 */
package com.sellario.hunlian.bean;

public class ImpressBean {
    private String username;
    private String content;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
