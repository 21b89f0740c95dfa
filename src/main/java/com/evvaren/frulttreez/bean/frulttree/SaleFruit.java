/*
 * Holds one sale entry that names its goods and size only by integer ids rather than nested
 * objects, plus an amount and a price as doubles. It is Parcelable, and the constructor reads
 * three ints then two doubles in the order writeToParcel writes them; swapping any pair of
 * same-typed reads would compile yet silently mix up ids or values.
 */
package com.evvaren.frulttreez.bean.frulttree;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fruit put on sale: the sale id, its goods and its size.
 */
public class SaleFruit implements Parcelable {

    private int id;
    /**
     * Only ids are kept here, not the GoodsBean or size objects themselves.
     */
    private int goodsId;
    private int sizeId;
    private double fruitNum;
    /**
     * A double, so sums of prices can carry binary rounding error, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double price;

    public SaleFruit() {
    }

    protected SaleFruit(Parcel in) {
        id = in.readInt();
        goodsId = in.readInt();
        sizeId = in.readInt();
        fruitNum = in.readDouble();
        price = in.readDouble();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getSizeId() {
        return sizeId;
    }

    public void setSizeId(int sizeId) {
        this.sizeId = sizeId;
    }

    public double getFruitNum() {
        return fruitNum;
    }

    public void setFruitNum(double fruitNum) {
        this.fruitNum = fruitNum;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(goodsId);
        dest.writeInt(sizeId);
        dest.writeDouble(fruitNum);
        dest.writeDouble(price);
    }

    public static final Creator<SaleFruit> CREATOR = new Creator<SaleFruit>() {
        @Override
        public SaleFruit createFromParcel(Parcel in) {
            return new SaleFruit(in);
        }

        @Override
        public SaleFruit[] newArray(int size) {
            return new SaleFruit[size];
        }
    };
}
