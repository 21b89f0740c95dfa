/*
 * Holds one account row: its own id, the id of the fruit it counts, and a double amount. It is
 * Parcelable, and the constructor reads int, int, double in the order writeToParcel writes them;
 * both ids are ints, so swapping their two reads would compile but exchange id and fruitId.
 */
package com.evvaren.frulttreez.bean.frulttree;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's fruit account: which fruit and how much (jin).
 */
public class UserFruitAccount implements Parcelable {

    private int id;
    private int fruitId;
    /**
     * A double, so fractional amounts such as 2.5 are kept as written; a value of 0 cannot be told
     * apart from a field that was never set.
     */
    private double fruitNum;

    public UserFruitAccount() {
    }

    protected UserFruitAccount(Parcel in) {
        id = in.readInt();
        fruitId = in.readInt();
        fruitNum = in.readDouble();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFruitId() {
        return fruitId;
    }

    public void setFruitId(int fruitId) {
        this.fruitId = fruitId;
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
        dest.writeInt(fruitId);
        dest.writeDouble(fruitNum);
    }

    public static final Creator<UserFruitAccount> CREATOR = new Creator<UserFruitAccount>() {
        @Override
        public UserFruitAccount createFromParcel(Parcel in) {
            return new UserFruitAccount(in);
        }

        @Override
        public UserFruitAccount[] newArray(int size) {
            return new UserFruitAccount[size];
        }
    };
}
