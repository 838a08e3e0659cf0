package com.sellario.hunlian.bean;

/**
 * An unread count and the time of the latest one.
 */
public class UnReadBean {
    private int num;
    private String time;

    public UnReadBean(int num, String time) {
        this.num = num;
        this.time = time;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
