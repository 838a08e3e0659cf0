/*
 * Carries one comment on a dynamic between components as a Parcelable. writeToParcel writes the
 * ten fields in a fixed order, and the Parcel constructor reads them back in that same order.
 * CREATOR wraps that constructor for the system. The no-argument constructor serves code that
 * builds the bean and fills it through setters.
 */
package com.sellario.hunlian.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A comment on a dynamic. type 1 is a plain comment, otherwise a reply to to_username.
 */
public class CommentsBean implements Parcelable {
    private String id;
    private String d_id;
    private int type;
    private String from_uid;
    private String from_username;
    private String from_avatar;
    private String to_username;
    private String content;
    private List<String> images;
    /**
     * create_time is carried as text.
     */
    private String create_time;

    public CommentsBean() {
    }

    /**
     * Each read must match writeToParcel field for field. A new field has to go in the same place
     * in both methods, or every later value is read from the wrong slot.
     */
    protected CommentsBean(Parcel in) {
        id = in.readString();
        d_id = in.readString();
        type = in.readInt();
        from_uid = in.readString();
        from_username = in.readString();
        from_avatar = in.readString();
        to_username = in.readString();
        content = in.readString();
        // createStringArrayList returns a new list, and an images list written as null by
        // writeStringList comes back as null.
        images = in.createStringArrayList();
        create_time = in.readString();
    }

    public static final Creator<CommentsBean> CREATOR = new Creator<CommentsBean>() {
        @Override
        public CommentsBean createFromParcel(Parcel in) {
            return new CommentsBean(in);
        }

        @Override
        public CommentsBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new CommentsBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(d_id);
        dest.writeInt(type);
        dest.writeString(from_uid);
        dest.writeString(from_username);
        dest.writeString(from_avatar);
        dest.writeString(to_username);
        dest.writeString(content);
        // writeStringList accepts a null list, so images may be null when written.
        dest.writeStringList(images);
        dest.writeString(create_time);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getD_id() {
        return d_id;
    }

    public void setD_id(String d_id) {
        this.d_id = d_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFrom_uid() {
        return from_uid;
    }

    public void setFrom_uid(String from_uid) {
        this.from_uid = from_uid;
    }

    public String getFrom_username() {
        return from_username;
    }

    public void setFrom_username(String from_username) {
        this.from_username = from_username;
    }

    public String getFrom_avatar() {
        return from_avatar;
    }

    public void setFrom_avatar(String from_avatar) {
        this.from_avatar = from_avatar;
    }

    public String getTo_username() {
        return to_username;
    }

    public void setTo_username(String to_username) {
        this.to_username = to_username;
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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
