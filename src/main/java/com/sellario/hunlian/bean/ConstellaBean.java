/*
 * A titled entry with start and end dates held as strings, plus the inherited choose flag, all
 * filled in by the constructor.
 */
package com.sellario.hunlian.bean;

public class ConstellaBean extends ChooseBean {
    private String title;
    private String startDate;
    private String endDate;

    public ConstellaBean(String title, String startDate, String endDate, boolean choose) {
        this.title = title;
        this.startDate = startDate;
        this.endDate = endDate;
        // The flag lives in the superclass, so it is set through the inherited setter; passing
        // true makes the entry start out chosen.
        setChoose(choose);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
