/*
 * Holds an account's ids, contact fields, int status flags, an album list and a nested
 * UserInfoBean profile, and flattens all of it into an Android Parcel and back. writeToParcel and
 * the Parcel constructor walk the seventeen fields in the same order. CREATOR hands the Parcel
 * constructor to the platform, and UserCache separately keeps a copy through GsonUtil.
 */
package com.sellario.hunlian.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The logged-in or viewed user. Parcelable so it can travel through the registration screens.
 */
public class UserBean implements Parcelable {
    private String id;
    private String token;
    private String phone;
    private String username;
    private String avatar;
    private int avatar_status; // 头像审核状态 1 通过
    /**
     * This and the other int flags down to is_admin start at 0 when never set, so a 0 cannot be
     * told apart from a value that never arrived.
     */
    private int idcard_status;
    private int education_status;
    private int work_status;
    private int property_status;
    private int meet_offline;
    private int offline_high_net_worth;
    private int grade_status; // 0 未评分
    private int is_admin; // 1 审核员
    private String create_time;
    /**
     * albums is the only list field; it goes through writeStringList and createStringArrayList,
     * and a null list comes back as null.
     */
    private List<String> albums;
    private UserInfoBean user_info;

    /**
     * Used to build a user field by field; the Parcel constructor is protected, so it is reachable
     * only from CREATOR, subclasses and this package.
     */
    public UserBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: five Strings, nine ints, create_time,
     * albums, then user_info. A Parcel carries no field names, so a field added, removed or moved
     * on one side only makes every later read land on the wrong bytes.
     */
    protected UserBean(Parcel in) {
        id = in.readString();
        token = in.readString();
        phone = in.readString();
        username = in.readString();
        avatar = in.readString();
        avatar_status = in.readInt();
        idcard_status = in.readInt();
        education_status = in.readInt();
        work_status = in.readInt();
        property_status = in.readInt();
        meet_offline = in.readInt();
        offline_high_net_worth = in.readInt();
        grade_status = in.readInt();
        is_admin = in.readInt();
        create_time = in.readString();
        // Pairs with writeStringList and returns a new ArrayList, or null when null was written.
        albums = in.createStringArrayList();
        // UserInfoBean's class loader lets readParcelable resolve that class and its CREATOR; a
        // null user_info written earlier reads back as null.
        user_info = in.readParcelable(UserInfoBean.class.getClassLoader());
    }

    /**
     * The platform looks this public static CREATOR up by name whenever it unparcels a UserBean,
     * for example from an Intent or a Bundle.
     */
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because none of the fields hold a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract the Parcel constructor reads back. flags is passed on to
        // user_info so the nested write sees the same write mode.
        dest.writeString(id);
        dest.writeString(token);
        dest.writeString(phone);
        dest.writeString(username);
        dest.writeString(avatar);
        dest.writeInt(avatar_status);
        dest.writeInt(idcard_status);
        dest.writeInt(education_status);
        dest.writeInt(work_status);
        dest.writeInt(property_status);
        dest.writeInt(meet_offline);
        dest.writeInt(offline_high_net_worth);
        dest.writeInt(grade_status);
        dest.writeInt(is_admin);
        dest.writeString(create_time);
        dest.writeStringList(albums);
        dest.writeParcelable(user_info, flags);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public int getGrade_status() {
        return grade_status;
    }

    public void setGrade_status(int grade_status) {
        this.grade_status = grade_status;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public List<String> getAlbums() {
        return albums;
    }

    public void setAlbums(List<String> albums) {
        this.albums = albums;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }
}
