/*
 * Carries the token and a complaint: the complained user, the complaint type ID, the kind, a user
 * or post ID, a description and images. The constructor stores all seven Strings as given,
 * whatever type is.
 */
package com.sellario.hunlian.vo;

/**
 * 新建投诉接口
 */
public class ReportResp extends TokenResp {
    private String complain_uid;// 被投诉用户 ID
    private String complain_type_id;// 投诉类型 ID
    private String type;// 投诉类型 1、用户投诉 2、动态投诉
    private String u_id;// 被投诉用户 ID
    private String post_id;// 动态 ID
    private String content;// 投诉内容描述
    /**
     * Semicolon-joined, e.g. "a;b", the same picture format that AuthEduJobHouseResp uses.
     */
    private String complain_images;// 图片地址：1;2;3 用分号隔开

    public ReportResp(String token, String complain_uid, String complain_type_id, String type, String u_id
            , String post_id, String content, String complain_images) {
        super(token);
        this.complain_uid = complain_uid;
        this.complain_type_id = complain_type_id;
        this.type = type;
        this.u_id = u_id;
        this.post_id = post_id;
        this.content = content;
        this.complain_images = complain_images;
    }
}
