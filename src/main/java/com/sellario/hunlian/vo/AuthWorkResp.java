/*
 * Carries the token and the work pictures as one comma-joined string for a work certification
 * request.
 */
package com.sellario.hunlian.vo;

/**
 * 工作认证接口
 */
public class AuthWorkResp extends TokenResp {
    private String work_pictures;// 工作图片，用英文逗号隔开

    public AuthWorkResp(String token, String work_pictures) {
        super(token);
        this.work_pictures = work_pictures;
    }
}
