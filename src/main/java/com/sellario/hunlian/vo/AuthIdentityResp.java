/*
 * Carries the token and the two ID card images, the portrait side first and then the emblem side.
 * Both are Strings, so keep that constructor order.
 */
package com.sellario.hunlian.vo;

/**
 * 身份认证接口
 */
public class AuthIdentityResp extends TokenResp {

    private String idcard_head_picture;// 身份证头像面图片
    private String idcard_ne_picture;// 身份证国徽面图片

    public AuthIdentityResp(String token,  String idcard_head_picture, String idcard_ne_picture) {
        super(token);
        this.idcard_head_picture = idcard_head_picture;
        this.idcard_ne_picture = idcard_ne_picture;
    }
}
