/*
 * Holds one claim record (an id, a version number and a double amount of fruit) and is Parcelable
 * so UserTrees can nest it. The constructor reads int, int, double exactly as writeToParcel writes
 * them; because id and version are both ints, reordering either side would pass compilation yet
 * swap the two values.
 */
package com.evvaren.frulttreez.bean.frulttree;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The claim record of one user tree (DynamicActivity gets it under "aaa").
 */
public class UserTree implements Parcelable {

    private int id;
    /**
     * Starts at 0 in a new instance; it is only a carried value and nothing here changes it.
     */
    private int version;
    private double fruitNum;

    public UserTree() {
    }

    protected UserTree(Parcel in) {
        id = in.readInt();
        version = in.readInt();
        fruitNum = in.readDouble();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public double getFruitNum() {
        return fruitNum;
    }

    public void setFruitNum(double fruitNum) {
        this.fruitNum = fruitNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(version);
        dest.writeDouble(fruitNum);
    }

    public static final Creator<UserTree> CREATOR = new Creator<UserTree>() {
        @Override
        public UserTree createFromParcel(Parcel in) {
            return new UserTree(in);
        }

        @Override
        public UserTree[] newArray(int size) {
            return new UserTree[size];
        }
    };
}
