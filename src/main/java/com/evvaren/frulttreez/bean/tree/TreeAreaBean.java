/*
 * Holds a tree area's id and name and parcels them as one int followed by one string, so it can be
 * handed between Android components.
 */
package com.evvaren.frulttreez.bean.tree;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A tree area.
 */
public class TreeAreaBean implements Parcelable {

    private int id;
    private String areaName;

    public TreeAreaBean() {
    }

    /**
     * Reads id, then areaName, the order writeToParcel uses; reordering either side alone breaks
     * the round trip.
     */
    protected TreeAreaBean(Parcel in) {
        id = in.readInt();
        areaName = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(areaName);
    }

    /**
     * Android finds this field by its exact name to rebuild areas from a Parcel.
     */
    public static final Creator<TreeAreaBean> CREATOR = new Creator<TreeAreaBean>() {
        @Override
        public TreeAreaBean createFromParcel(Parcel in) {
            return new TreeAreaBean(in);
        }

        @Override
        public TreeAreaBean[] newArray(int size) {
            return new TreeAreaBean[size];
        }
    };
}
