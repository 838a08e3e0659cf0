/*
 * Carries the token, the picture addresses and the certification type for a combined certification
 * request.
 */
package com.sellario.hunlian.vo;

/**
 * 学历认证，工作认证，房产认证接口
 */
public class AuthEduJobHouseResp extends TokenResp {
    /**
     * Semicolon-joined, e.g. "a;b;c", unlike the single-type certification classes, whose picture
     * fields are comma-joined.
     */
    private String pictures;// 图片地址：1;2;3 用分号隔开
    private String type;// 认证类型：1-学历认证，2-工作认证，3-房产认证

    public AuthEduJobHouseResp(String token, String pictures, String type) {
        super(token);
        this.pictures = pictures;
        this.type = type;
    }
}
