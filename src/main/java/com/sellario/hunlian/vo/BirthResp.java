package com.sellario.hunlian.vo;

/**
 * A birth year range, e.g. "1990" to "2000"; empty strings mean no range.
 */
public class BirthResp {
    private String start_birth; // 起始出生年份
    private String end_birth;   // 截止出生年份

    public BirthResp(String start_birth, String end_birth) {
        this.start_birth = start_birth;
        this.end_birth = end_birth;
    }

    public String getStart_birth() {
        return start_birth;
    }

    public String getEnd_birth() {
        return end_birth;
    }
}
