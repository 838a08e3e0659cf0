/*
 * Four string fields with plain getters and setters. No code here derives the birth bounds from
 * the ages or checks that the start comes before the end.
 */
package com.sellario.hunlian.bean;

/**
 * An age range and the birth dates it stands for.
 */
public class BirthSectionBean {
    /**
     * The ages and the birth bounds are all strings, so their number or date format is up to the
     * caller.
     */
    private String startAge;
    private String endAge;
    private String startBirth;
    private String endBirth;

    public String getStartAge() {
        return startAge;
    }

    public void setStartAge(String startAge) {
        this.startAge = startAge;
    }

    public String getEndAge() {
        return endAge;
    }

    public void setEndAge(String endAge) {
        this.endAge = endAge;
    }

    public String getStartBirth() {
        return startBirth;
    }

    public void setStartBirth(String startBirth) {
        this.startBirth = startBirth;
    }

    public String getEndBirth() {
        return endBirth;
    }

    public void setEndBirth(String endBirth) {
        this.endBirth = endBirth;
    }
}
