/*
 * A dynamic together with user fields (ids, name, avatar, sex, city and several status ints), its
 * like and comment lists and its counters, made Parcelable so it can travel in an Intent or
 * Bundle. The Parcel constructor reads the fields back in exactly the order writeToParcel writes
 * them, and the nested PointsBean and CommentsBean lists are rebuilt through their own CREATOR
 * objects.
 */
package com.sellario.hunlian.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A dynamic with its likes and comments.
 */
public class DynamicsBean implements Parcelable {
    private String id;
    private String u_id;
    private String username;
    private String avatar;
    /**
     * The status fields are plain ints; apart from sex, where 1 is noted, this class gives none of
     * their values a meaning.
     */
    private int avatar_status;
    private int sex; // 1 男
    private String city;
    private String content;
    private List<String> images;
    private int comment_num;
    private String create_time;
    private int idcard_status;
    private int education_status;
    private int work_status;
    private int property_status;
    private int meet_offline;
    private int offline_high_net_worth;
    /**
     * Likes for this dynamic; each PointsBean is itself Parcelable, which writeTypedList needs.
     */
    private List<PointsBean> points;
    /**
     * Comments for this dynamic, rebuilt through CommentsBean.CREATOR when read from a Parcel.
     */
    private List<CommentsBean> comments;

    /**
     * No-argument constructor for building an instance field by field through the setters; every
     * field starts null or 0.
     */
    public DynamicsBean() {
    }

    /**
     * Reads must mirror writeToParcel one for one: both start with id, u_id, username, avatar,
     * then the int avatar_status. If a field is added to one method but not the other, every later
     * read takes the wrong slot, so for example city would be read from where content was written,
     * and the list reads that follow would misparse.
     */
    protected DynamicsBean(Parcel in) {
        id = in.readString();
        u_id = in.readString();
        username = in.readString();
        avatar = in.readString();
        avatar_status = in.readInt();
        sex = in.readInt();
        city = in.readString();
        content = in.readString();
        // A null images list written by writeStringList comes back as null here, not as an empty
        // list.
        images = in.createStringArrayList();
        comment_num = in.readInt();
        create_time = in.readString();
        idcard_status = in.readInt();
        education_status = in.readInt();
        work_status = in.readInt();
        property_status = in.readInt();
        meet_offline = in.readInt();
        offline_high_net_worth = in.readInt();
        // The CREATOR passed must belong to the type that writeTypedList wrote, or the list cannot
        // be rebuilt; null lists again come back as null.
        points = in.createTypedArrayList(PointsBean.CREATOR);
        comments = in.createTypedArrayList(CommentsBean.CREATOR);
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel;
     * newArray only allocates an empty array of the given size.
     */
    public static final Creator<DynamicsBean> CREATOR = new Creator<DynamicsBean>() {
        @Override
        public DynamicsBean createFromParcel(Parcel in) {
            return new DynamicsBean(in);
        }

        @Override
        public DynamicsBean[] newArray(int size) {
            return new DynamicsBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(u_id);
        dest.writeString(username);
        dest.writeString(avatar);
        dest.writeInt(avatar_status);
        dest.writeInt(sex);
        dest.writeString(city);
        dest.writeString(content);
        // writeStringList and writeTypedList record a length first, or a marker for null, so the
        // reader knows how many items follow.
        dest.writeStringList(images);
        dest.writeInt(comment_num);
        dest.writeString(create_time);
        dest.writeInt(idcard_status);
        dest.writeInt(education_status);
        dest.writeInt(work_status);
        dest.writeInt(property_status);
        dest.writeInt(meet_offline);
        dest.writeInt(offline_high_net_worth);
        dest.writeTypedList(points);
        dest.writeTypedList(comments);
    }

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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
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

    public List<PointsBean> getPoints() {
        return points;
    }

    public void setPoints(List<PointsBean> points) {
        this.points = points;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }
}
