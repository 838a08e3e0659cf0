/*
 * Carries the token and a position as doubles. The constructor takes longitude before latitude, so
 * swapped arguments still compile.
 */
package com.sellario.hunlian.vo;

/**
 * 打招呼
 */
public class XyResp extends TokenResp {
    private double longitude;//	经度
    private double latitude;    //纬度

    public XyResp(String token, double longitude, double latitude) {
        super(token);
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
