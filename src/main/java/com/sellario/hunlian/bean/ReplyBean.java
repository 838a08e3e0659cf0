/*
 * Stores a reply's id and text and its author, who is given both by uid and by username.
 */
package com.sellario.hunlian.bean;

/**
 * A reply to a comment. pageNum and the choose flag are kept on the client for paging the replies.
 */
public class ReplyBean extends ChooseBean {
    private String id;
    private String from_uid;
    private String from_username;
    /**
     * There is no matching to_uid, so the person answered is known here only by name.
     */
    private String to_username;
    private String content;
    /**
     * pageNum reads 0 until setPageNum is called, so any page numbering has to be set explicitly.
     */
    private int pageNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFrom_uid() {
        return from_uid;
    }

    public void setFrom_uid(String from_uid) {
        this.from_uid = from_uid;
    }

    public String getFrom_username() {
        return from_username;
    }

    public void setFrom_username(String from_username) {
        this.from_username = from_username;
    }

    public String getTo_username() {
        return to_username;
    }

    public void setTo_username(String to_username) {
        this.to_username = to_username;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
