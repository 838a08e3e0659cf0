/*
 * Carries the token and the education pictures as one comma-joined string for an education
 * certification request.
 */
package com.sellario.hunlian.vo;

/**
 * 学历认证接口
 */
public class AuthEducationResp extends TokenResp {
    private String education_pictures;// 学历图片，用英文逗号隔开

    public AuthEducationResp(String token, String education_pictures) {
        super(token);
        this.education_pictures = education_pictures;
    }
}
