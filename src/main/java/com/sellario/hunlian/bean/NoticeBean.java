/*
 * A notice with id, title, content, images, read status and creation time; images arrives as one
 * string rather than a list.
 */
package com.sellario.hunlian.bean;

public class NoticeBean {
    private String id;
    private String title;
    private String content;
    /**
     * Splitting on commas gives the image entries, e.g. "a.jpg,b.jpg" yields two; the field is
     * null until set.
     */
    private String images; // 逗号分隔
    private int read_status; // 1 已读
    private String create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public int getRead_status() {
        return read_status;
    }

    /**
     * Changing read_status here only changes this object; nothing in the class reports the change
     * anywhere.
     */
    public void setRead_status(int read_status) {
        this.read_status = read_status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
