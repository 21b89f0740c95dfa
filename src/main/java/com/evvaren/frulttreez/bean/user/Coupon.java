/*
 * Holds a coupon's id, name and discount and parcels them as an int, a string and a double in that
 * order.
 */
package com.evvaren.frulttreez.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A coupon: its name and discount.
 */
public class Coupon implements Parcelable {

    private int id;
    private String couponName;
    private double discount;

    public Coupon() {
    }

    /**
     * Reads back in the order writeToParcel writes: id, couponName, discount. Changing the order
     * on one side alone corrupts the fields that follow.
     */
    protected Coupon(Parcel in) {
        id = in.readInt();
        couponName = in.readString();
        discount = in.readDouble();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(couponName);
        dest.writeDouble(discount);
    }

    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel in) {
            return new Coupon(in);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };
}
