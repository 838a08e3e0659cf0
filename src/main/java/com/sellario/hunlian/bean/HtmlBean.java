package com.sellario.hunlian.bean;

/**
 * A page of the server's text, e.g. the agreement, as HTML.
 */
public class HtmlBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
