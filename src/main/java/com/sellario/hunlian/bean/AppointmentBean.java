/*
 * Carries thirty-five fields for an appointment and a user profile, and lets Android pass the
 * whole record between components as a Parcelable. writeToParcel flattens the fields into a Parcel
 * in a fixed sequence, and CREATOR rebuilds a bean by handing that Parcel to the protected
 * constructor, which reads the same sequence back. Parcel keeps values without names, so the write
 * and read sequences must stay identical, field for field and type for type. Everything else is
 * plain getters and setters that store or return values as given, with no checks or copying.
 */
package com.sellario.hunlian.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AppointmentBean implements Parcelable {
    private String id;
    private String u_id;
    private String obj_sex;
    private String expect;
    private String explain;
    private String place;
    /**
     * Held as text; this class does no date parsing or format checks, so whatever string is set or
     * parceled is returned.
     */
    private String date_time;
    private String payment_method;
    private int subsidized_travel;
    /**
     * Kept as a String rather than a number, so it passes through the Parcel unchanged; any
     * arithmetic on it needs parsing first.
     */
    private String subsidy_amount;
    private int point_num;
    private int comment_num;
    private int enrolment_num;
    private int browse_num;
    private String remarks;
    private String create_time;
    /**
     * Plain int; nothing in this class checks or names its values, so any integer passes through
     * the getter, the setter and the Parcel.
     */
    private int status;
    private int enrolment_status;
    private String username;
    private String avatar;

    private int avatar_status;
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
    /**
     * May be null; the Parcel round trip keeps a null list null and otherwise yields a fresh
     * ArrayList with the same strings.
     */
    private List<String> pictures;
    //极光账号
    private String jmessage_username;
    /**
     * Declared last but serialized between avatar_status and sex, so its Parcel slot, not this
     * position, is what the two methods must agree on.
     */
    private float beauty;

    /**
     * Reads values in exactly the order writeToParcel writes them; for example, after the int
     * avatar_status comes the float beauty and then the String sex, and swapping any two reads
     * would hand later fields the wrong data or misparse the stream.
     */
    protected AppointmentBean(Parcel in) {
        id = in.readString();
        u_id = in.readString();
        obj_sex = in.readString();
        expect = in.readString();
        explain = in.readString();
        place = in.readString();
        date_time = in.readString();
        payment_method = in.readString();
        subsidized_travel = in.readInt();
        subsidy_amount = in.readString();
        point_num = in.readInt();
        comment_num = in.readInt();
        enrolment_num = in.readInt();
        browse_num = in.readInt();
        remarks = in.readString();
        create_time = in.readString();
        status = in.readInt();
        enrolment_status = in.readInt();
        username = in.readString();
        avatar = in.readString();
        avatar_status = in.readInt();
        // beauty is read here, out of declaration order, because writeToParcel puts it right after
        // avatar_status.
        beauty = in.readFloat();
        sex = in.readString();
        age = in.readInt();
        professional = in.readString();
        education = in.readString();
        location_city = in.readString();
        idcard_status = in.readInt();
        education_status = in.readInt();
        work_status = in.readInt();
        property_status = in.readInt();
        meet_offline = in.readInt();
        offline_high_net_worth = in.readInt();
        // createStringArrayList builds a new list, so the rebuilt bean never shares the sending
        // side's list object.
        pictures = in.createStringArrayList();
        // Last value in the stream; a new field needs a write and a read at the same position in
        // both methods.
        jmessage_username = in.readString();
    }

    /**
     * Android looks up this static field to restore instances from a Parcel; createFromParcel only
     * delegates to the protected constructor, so the read sequence lives in one place.
     */
    public static final Creator<AppointmentBean> CREATOR = new Creator<AppointmentBean>() {
        @Override
        public AppointmentBean createFromParcel(Parcel in) {
            return new AppointmentBean(in);
        }

        @Override
        public AppointmentBean[] newArray(int size) {
            // Allocates an array of the requested size with every slot null; nothing is read from
            // a Parcel here.
            return new AppointmentBean[size];
        }
    };

    /**
     * Like the other getters, returns the field as stored; null is possible if a null id was
     * written or set.
     */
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

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<String> getPictures() {
        return pictures;
    }

    /**
     * Keeps the caller's reference without copying; later edits to that list also reach this bean
     * and any Parcel written afterwards.
     */
    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public float getBeauty() {
        return beauty;
    }

    public void setBeauty(float beauty) {
        this.beauty = beauty;
    }

    public String getJmessage_username() {
        return jmessage_username;
    }

    public void setJmessage_username(String jmessage_username) {
        this.jmessage_username = jmessage_username;
    }

    /**
     * Zero means the flattened contents hold no file descriptors, which matches writeToParcel
     * writing only strings, ints, a float and a string list.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(u_id);
        dest.writeString(obj_sex);
        dest.writeString(expect);
        dest.writeString(explain);
        dest.writeString(place);
        dest.writeString(date_time);
        dest.writeString(payment_method);
        dest.writeInt(subsidized_travel);
        dest.writeString(subsidy_amount);
        dest.writeInt(point_num);
        dest.writeInt(comment_num);
        dest.writeInt(enrolment_num);
        dest.writeInt(browse_num);
        dest.writeString(remarks);
        dest.writeString(create_time);
        dest.writeInt(status);
        dest.writeInt(enrolment_status);
        dest.writeString(username);
        dest.writeString(avatar);
        dest.writeInt(avatar_status);
        // beauty goes right after avatar_status, the same slot the constructor reads it from.
        dest.writeFloat(beauty);
        dest.writeString(sex);
        dest.writeInt(age);
        dest.writeString(professional);
        dest.writeString(education);
        dest.writeString(location_city);
        dest.writeInt(idcard_status);
        dest.writeInt(education_status);
        dest.writeInt(work_status);
        dest.writeInt(property_status);
        dest.writeInt(meet_offline);
        dest.writeInt(offline_high_net_worth);
        // writeStringList accepts a null list, and the reader turns it back into null rather than
        // an empty list.
        dest.writeStringList(pictures);
        dest.writeString(jmessage_username);
    }
}
