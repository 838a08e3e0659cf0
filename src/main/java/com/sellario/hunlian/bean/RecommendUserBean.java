/*
 * A flat summary of one user that is not Parcelable. Profile items that UserBean spreads over
 * itself and its nested UserInfoBean, such as sex, age, education, height and income, sit here
 * side by side with the verification status ints and a distance. Every accessor only reads or
 * writes its own field, so nothing is converted or checked here.
 */
package com.sellario.hunlian.bean;

public class RecommendUserBean {
    /**
     * id is a String, while ReportBean uses an int id, so compare it with equals, not ==.
     */
    private String id;
    private String username;
    private String avatar;
    /**
     * This and the other int status fields stay 0 when never set, so a 0 cannot be told apart from
     * a value that never arrived.
     */
    private int avatar_status;
    private String sex;
    private int age;
    private String location_city;
    private String education;
    /**
     * A float like UserInfoBean.beauty; it reads 0.0 until set.
     */
    private float beauty;
    private String constellation;
    /**
     * height and income are Strings while age is an int, so only age can be compared without
     * parsing; as text, "99" sorts after "180".
     */
    private String height;
    private String income;
    /**
     * Showing this in kilometres means dividing by 1000, so 2350.0 becomes 2.35; it defaults to
     * 0.0, which reads as zero distance.
     */
    private double distance; // 米
    /**
     * online_status is a String rather than an int flag, unlike the status fields below it.
     */
    private String online_status;
    private int idcard_status;
    private int education_status;
    private int work_status;
    private int property_status;
    private int meet_offline;
    /**
     * Last of seven int status fields, from avatar_status through offline_high_net_worth; these
     * are the same ones UserBean holds, without grade_status and is_admin.
     */
    private int offline_high_net_worth;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getLocation_city() {
        return location_city;
    }

    public void setLocation_city(String location_city) {
        this.location_city = location_city;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public float getBeauty() {
        return beauty;
    }

    public void setBeauty(float beauty) {
        this.beauty = beauty;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getOnline_status() {
        return online_status;
    }

    public void setOnline_status(String online_status) {
        this.online_status = online_status;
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
}
