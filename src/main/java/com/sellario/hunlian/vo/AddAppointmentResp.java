/*
 * Holds the fields of a create-appointment request along with the token, which goes to the
 * TokenResp constructor. The constructor copies each argument straight into its field. The class
 * has no getters or setters.
 */
package com.sellario.hunlian.vo;

/**
 * 约会封面接口
 */
public class AddAppointmentResp extends TokenResp {
    private String obj_sex;// 认证选项：忽略，男，女
    private String expect;// 交友期望 ID
    private String explain;// 交友说明
    private String place;// 约会地点
    /**
     * Stored as text exactly as given. Nothing here checks that it follows the date-time shape
     * shown in the field comment.
     */
    private String date_time;// 约会时间：例：2018-05-25 13:33:33
    private String payment_method;// 付款方式 ID
    private String subsidized_travel;// 是否补助路费 ID
    private String subsidy_amount;// 补助金额
    /**
     * Kept as one comma-joined string, for example "12,34" for two user IDs, not as a list.
     */
    private String not_allowed_to_see_uid;// 不允许查看用户UID，用英文逗号隔开
    private String pictures;// 封面图片
    private String remarks; //备注

    /**
     * Argument order matters: all twelve parameters are Strings, so swapping two of them, such as
     * place and date_time, still compiles.
     */
    public AddAppointmentResp(String token, String obj_sex, String expect, String explain, String place
            , String date_time, String payment_method, String subsidized_travel
            , String subsidy_amount, String not_allowed_to_see_uid, String pictures,String remarks) {
        super(token);
        this.obj_sex = obj_sex;
        this.expect = expect;
        this.explain = explain;
        this.place = place;
        this.date_time = date_time;
        this.payment_method = payment_method;
        this.subsidized_travel = subsidized_travel;
        this.subsidy_amount = subsidy_amount;
        this.not_allowed_to_see_uid = not_allowed_to_see_uid;
        this.pictures = pictures;
        this.remarks = remarks;
    }
}
