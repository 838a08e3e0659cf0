/*
 * Only message is set at construction; type, position, page and o are optional extras that stay
 * null or 0 unless a sender sets them.
 */
package com.sellario.hunlian.bean;

/**
 * EventBus event. message names the event; type, position, page and o carry what each sender puts.
 */
public class MessageEvent {
    private String message;
    private String type;
    private int position;
    private int page;
    /**
     * o is typed Object, so a receiver must cast it to what the sender stored, and a wrong cast
     * fails with ClassCastException.
     */
    private Object o;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public Object getO() {
        return o;
    }

    public void setO(Object o) {
        this.o = o;
    }
}
