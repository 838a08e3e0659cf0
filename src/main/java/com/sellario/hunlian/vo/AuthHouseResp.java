/*
 * Carries the token and the property pictures as one comma-joined string for a property
 * certification request.
 */
package com.sellario.hunlian.vo;

/**
 * 房产认证接口
 */
public class AuthHouseResp extends TokenResp {
    private String property_pictures;// 房产图片，用英文逗号隔开

    public AuthHouseResp(String token, String property_pictures) {
        super(token);
        this.property_pictures = property_pictures;
    }
}
