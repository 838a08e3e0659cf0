/*
 * A Parcelable place with a title and an address that also writes its inherited choose flag, so
 * the selection survives the trip through a Parcel.
 */
package com.sellario.hunlian.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place from the map search.
 */
public class PoiDataBean extends ChooseBean implements Parcelable {
    private String title;
    private String address;

    public PoiDataBean() {
    }

    protected PoiDataBean(Parcel in) {
        // The flag is read first because writeToParcel writes it first; changing the order in only
        // one method shifts every later value.
        setChoose(in.readByte() != 0);
        title = in.readString();
        address = in.readString();
    }

    public static final Creator<PoiDataBean> CREATOR = new Creator<PoiDataBean>() {
        @Override
        public PoiDataBean createFromParcel(Parcel in) {
            return new PoiDataBean(in);
        }

        @Override
        public PoiDataBean[] newArray(int size) {
            return new PoiDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as one byte, 1 for chosen and 0 otherwise, and read back as true
        // for any non-zero byte.
        dest.writeByte((byte) (isChoose() ? 1 : 0));
        dest.writeString(title);
        dest.writeString(address);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
