/*
 * Carries an int list type and a string title, and is Parcelable so it can be passed between
 * screens inside an Intent or Bundle. The constructor reads the int and then the string in the
 * order writeToParcel writes them.
 */
package com.evvaren.frulttreez.bean.params;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What FrultListActivity lists: the list type and the screen title.
 */
public class HomeFrultParams implements Parcelable {

    /**
     * Defaults to 0 when never set, so 0 is what a receiver sees if the sender skipped setType.
     */
    private int type;
    private String name;

    public HomeFrultParams() {
    }

    protected HomeFrultParams(Parcel in) {
        type = in.readInt();
        name = in.readString();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(name);
    }

    public static final Creator<HomeFrultParams> CREATOR = new Creator<HomeFrultParams>() {
        @Override
        public HomeFrultParams createFromParcel(Parcel in) {
            return new HomeFrultParams(in);
        }

        @Override
        public HomeFrultParams[] newArray(int size) {
            return new HomeFrultParams[size];
        }
    };
}
