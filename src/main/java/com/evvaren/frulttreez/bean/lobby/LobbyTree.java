/*
 * Pairs an integer id with an area name and is Parcelable so it can be put into an Intent or
 * Bundle. The constructor reads the int and then the string in the order writeToParcel writes
 * them.
 */
package com.evvaren.frulttreez.bean.lobby;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An area holding some of the user's trees.
 */
public class LobbyTree implements Parcelable {

    private int id;
    private String areaName;

    public LobbyTree() {
    }

    protected LobbyTree(Parcel in) {
        id = in.readInt();
        // A null areaName is written as a null string and read back as null.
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

    public static final Creator<LobbyTree> CREATOR = new Creator<LobbyTree>() {
        @Override
        public LobbyTree createFromParcel(Parcel in) {
            return new LobbyTree(in);
        }

        @Override
        public LobbyTree[] newArray(int size) {
            return new LobbyTree[size];
        }
    };
}
