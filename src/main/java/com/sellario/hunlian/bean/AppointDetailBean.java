package com.sellario.hunlian.bean;

import java.util.List;

/**
 * The detail of one appointment. It has the same keys as an AppointmentBean in the lists.
 */
public class AppointDetailBean {
    private String id;
    private String u_id;
    private String obj_sex;
    private String expect;
    private String explain;
    private String place;
    private String date_time;
    private String payment_method;
    private int subsidized_travel;
    private String subsidy_amount;
    private int point_num;
    private int comment_num;
    private int enrolment_num;
    private int browse_num;
    private String remarks;
    private String create_time;
    private int status;
    private int enrolment_status;
    private String username;
    private String avatar;
    private int avatar_status;
    private float beauty;
    private String sex;
    private int age;
    private String professional;
    private String education;
    private String location_city;
    private int idcard_status;
    private int education_status;
    private int work_status;
    private int property_status;
    private int meet_offline;
    private int offline_high_net_worth;
    private List<String> pictures;
    private String jmessage_username;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getObj_sex() {
        return obj_sex;
    }

    public void setObj_sex(String obj_sex) {
        this.obj_sex = obj_sex;
    }

    public String getExpect() {
        return expect;
    }

    public void setExpect(String expect) {
        this.expect = expect;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    public int getSubsidized_travel() {
        return subsidized_travel;
    }

    public void setSubsidized_travel(int subsidized_travel) {
        this.subsidized_travel = subsidized_travel;
    }

    public String getSubsidy_amount() {
        return subsidy_amount;
    }

    public void setSubsidy_amount(String subsidy_amount) {
        this.subsidy_amount = subsidy_amount;
    }

    public int getPoint_num() {
        return point_num;
    }

    public void setPoint_num(int point_num) {
        this.point_num = point_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getEnrolment_num() {
        return enrolment_num;
    }

    public void setEnrolment_num(int enrolment_num) {
        this.enrolment_num = enrolment_num;
    }

    public int getBrowse_num() {
        return browse_num;
    }

    public void setBrowse_num(int browse_num) {
        this.browse_num = browse_num;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getEnrolment_status() {
        return enrolment_status;
    }

    public void setEnrolment_status(int enrolment_status) {
        this.enrolment_status = enrolment_status;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getAvatar_status() {
        return avatar_status;
    }

    public void setAvatar_status(int avatar_status) {
        this.avatar_status = avatar_status;
    }

    public float getBeauty() {
        return beauty;
    }

    public void setBeauty(float beauty) {
        this.beauty = beauty;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getLocation_city() {
        return location_city;
    }

    public void setLocation_city(String location_city) {
        this.location_city = location_city;
    }

    public int getIdcard_status() {
        return idcard_status;
    }

    public void setIdcard_status(int idcard_status) {
        this.idcard_status = idcard_status;
    }

    public int getEducation_status() {
        return education_status;
    }

    public void setEducation_status(int education_status) {
        this.education_status = education_status;
    }

    public int getWork_status() {
        return work_status;
    }

    public void setWork_status(int work_status) {
        this.work_status = work_status;
    }

    public int getProperty_status() {
        return property_status;
    }

    public void setProperty_status(int property_status) {
        this.property_status = property_status;
    }

    public int getMeet_offline() {
        return meet_offline;
    }

    public void setMeet_offline(int meet_offline) {
        this.meet_offline = meet_offline;
    }

    public int getOffline_high_net_worth() {
        return offline_high_net_worth;
    }

    public void setOffline_high_net_worth(int offline_high_net_worth) {
        this.offline_high_net_worth = offline_high_net_worth;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public String getJmessage_username() {
        return jmessage_username;
    }

    public void setJmessage_username(String jmessage_username) {
        this.jmessage_username = jmessage_username;
    }
}
