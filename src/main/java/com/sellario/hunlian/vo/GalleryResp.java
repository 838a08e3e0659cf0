/*
 * Carries the token and one picture URL for the user album.
 */
package com.sellario.hunlian.vo;

/**
 * 用户相册接口
 */
public class GalleryResp extends TokenResp {
    private String pic_url;

    public GalleryResp(String token, String pic_url) {
        super(token);
        this.pic_url = pic_url;
    }
}
