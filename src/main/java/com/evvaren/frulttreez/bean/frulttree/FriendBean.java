/*
 * Holds a user listed in the lobby's friend list, and travels between screens as a Parcelable
 * under the "aaa" extra.
 */
package com.evvaren.frulttreez.bean.frulttree;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A friend (or stranger) in the tree lobby's friend list.
 */
public class FriendBean implements Parcelable {

    private int id;
    private String nickName;
    private String headImg;

    public FriendBean() {
    }

    /**
     * Reads id, nickName and headImg in exactly the order writeToParcel writes them; the two
     * methods must change together.
     */
    protected FriendBean(Parcel in) {
        id = in.readInt();
        nickName = in.readString();
        headImg = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(nickName);
        dest.writeString(headImg);
    }

    /**
     * Android needs this CREATOR to rebuild a FriendBean from an Intent extra.
     */
    public static final Creator<FriendBean> CREATOR = new Creator<FriendBean>() {
        @Override
        public FriendBean createFromParcel(Parcel in) {
            return new FriendBean(in);
        }

        @Override
        public FriendBean[] newArray(int size) {
            return new FriendBean[size];
        }
    };
}
