/*
 * Records who picked, how much (a double, so fractions survive) and when (a long time value), and
 * flattens these into a Parcel so lists of them can travel inside UserTrees. The Parcel
 * constructor reads string, double, long in exactly the order writeToParcel writes them.
 */
package com.evvaren.frulttreez.bean.frulttree;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One pick of fruit from a tree (a dynamic).
 */
public class FruitTakeLogVo implements Parcelable {

    private String nickName;
    private double fruitNum;
    private long createTime;

    public FruitTakeLogVo() {
    }

    protected FruitTakeLogVo(Parcel in) {
        // readString returns null when a null nickName was written, so the name can be null after
        // unparceling.
        nickName = in.readString();
        fruitNum = in.readDouble();
        createTime = in.readLong();
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public double getFruitNum() {
        return fruitNum;
    }

    public void setFruitNum(double fruitNum) {
        this.fruitNum = fruitNum;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickName);
        dest.writeDouble(fruitNum);
        dest.writeLong(createTime);
    }

    /**
     * UserTrees passes this to createTypedArrayList to rebuild each log entry.
     */
    public static final Creator<FruitTakeLogVo> CREATOR = new Creator<FruitTakeLogVo>() {
        @Override
        public FruitTakeLogVo createFromParcel(Parcel in) {
            return new FruitTakeLogVo(in);
        }

        @Override
        public FruitTakeLogVo[] newArray(int size) {
            return new FruitTakeLogVo[size];
        }
    };
}
