/*
 * A start and end height as two strings; nothing here parses them or checks that the start is
 * below the end, so callers own both.
 */
package com.sellario.hunlian.bean;

/**
 * A height range, e.g. "160cm" to "170cm".
 */
public class HeightSectionBean {
    private String startHeight;
    private String endHeight;

    public String getStartHeight() {
        return startHeight;
    }

    public void setStartHeight(String startHeight) {
        this.startHeight = startHeight;
    }

    public String getEndHeight() {
        return endHeight;
    }

    public void setEndHeight(String endHeight) {
        this.endHeight = endHeight;
    }
}
