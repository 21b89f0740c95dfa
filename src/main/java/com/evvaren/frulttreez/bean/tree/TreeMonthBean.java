/*
 * Holds the single mouthName string and parcels it as one string, so a list of these can travel
 * inside GoodsSizeBean.treeMouth.
 */
package com.evvaren.frulttreez.bean.tree;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A month in which a tree gives fruit.
 */
public class TreeMonthBean implements Parcelable {

    private String mouthName;

    public TreeMonthBean() {
    }

    /**
     * Reads the one string that writeToParcel writes; a null mouthName round-trips as null.
     */
    protected TreeMonthBean(Parcel in) {
        mouthName = in.readString();
    }

    public String getMouthName() {
        return mouthName;
    }

    public void setMouthName(String mouthName) {
        this.mouthName = mouthName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mouthName);
    }

    /**
     * Used by GoodsSizeBean to rebuild its treeMouth list and by Android to rebuild single
     * instances.
     */
    public static final Creator<TreeMonthBean> CREATOR = new Creator<TreeMonthBean>() {
        @Override
        public TreeMonthBean createFromParcel(Parcel in) {
            return new TreeMonthBean(in);
        }

        @Override
        public TreeMonthBean[] newArray(int size) {
            return new TreeMonthBean[size];
        }
    };
}
