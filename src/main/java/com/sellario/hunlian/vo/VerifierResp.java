/*
 * Carries the token, a certification ID, its type and a reason value for the certification-detail
 * request.
 */
package com.sellario.hunlian.vo;

/**
 * 认证详情接口
 */
public class VerifierResp extends TokenResp {
    private String id; // 认证ID
    private String type; //1-学历认证，2-工作认证，3-房产认证
    private String reason; //类型：auth_reason

    public VerifierResp(String token, String id, String type, String reason) {
        super(token);
        this.id = id;
        this.type = type;
        this.reason = reason;
    }
}
