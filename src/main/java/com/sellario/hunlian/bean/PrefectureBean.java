/*
 * Holds the other_prefecture value, the current time and the entry time, both in seconds, and
 * time_slot in days; the class computes nothing from them.
 */
package com.sellario.hunlian.bean;

/**
 * Which zone the user is in and when they entered it; times are in seconds.
 */
public class PrefectureBean {
    private String other_prefecture;
    private long current_time;
    /**
     * Elapsed seconds are current_time minus this value; e.g. 90000 − 3600 = 86400 s, one day,
     * which compares with time_slot after dividing by 86400.
     */
    private long enter_other_prefecture_time;
    private int time_slot; // 专区时效（天）

    public String getOther_prefecture() {
        return other_prefecture;
    }

    public void setOther_prefecture(String other_prefecture) {
        this.other_prefecture = other_prefecture;
    }

    public long getCurrent_time() {
        return current_time;
    }

    public void setCurrent_time(long current_time) {
        this.current_time = current_time;
    }

    public long getEnter_other_prefecture_time() {
        return enter_other_prefecture_time;
    }

    public void setEnter_other_prefecture_time(long enter_other_prefecture_time) {
        this.enter_other_prefecture_time = enter_other_prefecture_time;
    }

    public int getTime_slot() {
        return time_slot;
    }

    public void setTime_slot(int time_slot) {
        this.time_slot = time_slot;
    }
}
