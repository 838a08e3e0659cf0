/*
 * A like record with the point_ user's id, name and avatar, its status, an image list and a time,
 * made Parcelable so DynamicsBean can write its list of likes with writeTypedList. Reading and
 * writing follow the same order: d_id, point_uid, point_username, point_avatar, avatar_status,
 * images, create_time.
 */
package com.sellario.hunlian.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A like on a dynamic.
 */
public class PointsBean implements Parcelable {
    private String d_id;
    private String point_uid;
    private String point_username;
    private String point_avatar;
    private int avatar_status;
    private List<String> images;
    private String create_time;

    /**
     * No-argument constructor for filling an instance through setters; all fields start null or 0.
     */
    public PointsBean() {
    }

    /**
     * Must read exactly in the write order; swapping, say, point_uid and point_username here would
     * silently exchange the two values, since both are strings.
     */
    protected PointsBean(Parcel in) {
        d_id = in.readString();
        point_uid = in.readString();
        point_username = in.readString();
        point_avatar = in.readString();
        avatar_status = in.readInt();
        // A null list written by writeStringList comes back as null, not as an empty list.
        images = in.createStringArrayList();
        create_time = in.readString();
    }

    /**
     * This public static CREATOR is what DynamicsBean passes to createTypedArrayList to rebuild
     * each like.
     */
    public static final Creator<PointsBean> CREATOR = new Creator<PointsBean>() {
        @Override
        public PointsBean createFromParcel(Parcel in) {
            return new PointsBean(in);
        }

        @Override
        public PointsBean[] newArray(int size) {
            return new PointsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(d_id);
        dest.writeString(point_uid);
        dest.writeString(point_username);
        dest.writeString(point_avatar);
        dest.writeInt(avatar_status);
        dest.writeStringList(images);
        dest.writeString(create_time);
    }

    public String getD_id() {
        return d_id;
    }

    public void setD_id(String d_id) {
        this.d_id = d_id;
    }

    public String getPoint_uid() {
        return point_uid;
    }

    public void setPoint_uid(String point_uid) {
        this.point_uid = point_uid;
    }

    public String getPoint_username() {
        return point_username;
    }

    public void setPoint_username(String point_username) {
        this.point_username = point_username;
    }

    public String getPoint_avatar() {
        return point_avatar;
    }

    public void setPoint_avatar(String point_avatar) {
        this.point_avatar = point_avatar;
    }

    public int getAvatar_status() {
        return avatar_status;
    }

    public void setAvatar_status(int avatar_status) {
        this.avatar_status = avatar_status;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
