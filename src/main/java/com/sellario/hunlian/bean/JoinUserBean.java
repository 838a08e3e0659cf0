/*
 * An enrolment record holding the user's profile fields, a float score and the enrolment state,
 * selectable through the inherited choose flag; it is a plain holder with no logic.
 */
package com.sellario.hunlian.bean;

/**
 * One enrolment for an appointment; enrolment_status 2 means confirmed.
 */
public class JoinUserBean extends ChooseBean {
    /**
     * id and u_id are distinct fields; this class never derives one from the other.
     */
    private String id;
    private String u_id;
    private String username;
    private String avatar;
    private int avatar_status;
    /**
     * sex is a String here, while DynamicsBean keeps it as an int, so values from the two types
     * cannot be compared directly.
     */
    private String sex;
    /**
     * age reads 0 until set, which looks the same as a real zero; beauty behaves the same way.
     */
    private int age;
    private String location_city;
    private String education;
    private String professional;
    /**
     * beauty is a float, so it can hold fractional scores; format it before display if fixed
     * decimals are wanted.
     */
    private float beauty;
    /**
     * Only 2 is described, as confirmed; a fresh instance holds 0 until the field is set.
     */
    private int enrolment_status;
    /**
     * A second user-name string next to username; the class keeps both and ties neither to the
     * other.
     */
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

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public float getBeauty() {
        return beauty;
    }

    public void setBeauty(float beauty) {
        this.beauty = beauty;
    }

    public int getEnrolment_status() {
        return enrolment_status;
    }

    public void setEnrolment_status(int enrolment_status) {
        this.enrolment_status = enrolment_status;
    }

    public String getJmessage_username() {
        return jmessage_username;
    }

    public void setJmessage_username(String jmessage_username) {
        this.jmessage_username = jmessage_username;
    }
}
