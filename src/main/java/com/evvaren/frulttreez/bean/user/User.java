/*
 * Holds a user's id, nickname, gender, phone, head image, account and integralAccount, and parcels
 * all seven. writeToParcel and the Parcel constructor walk the fields in declaration order,
 * writing ints, strings and doubles by their own Parcel calls.
 */
package com.evvaren.frulttreez.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user: profile, balance (account) and score (integralAccount).
 */
public class User implements Parcelable {

    private int id;
    private String nickName;
    /**
     * An int code; this class attaches no meaning to its values.
     */
    private int gender;
    private String phone;
    private String headImg;
    private double account;
    private double integralAccount;

    public User() {
    }

    /**
     * Mirrors writeToParcel exactly: id, nickName, gender, phone, headImg, account,
     * integralAccount. A field read out of order takes another field's bytes.
     */
    protected User(Parcel in) {
        id = in.readInt();
        nickName = in.readString();
        gender = in.readInt();
        phone = in.readString();
        headImg = in.readString();
        // Read as doubles because they are written as doubles; a readInt here would misread this
        // field and every one after it.
        account = in.readDouble();
        integralAccount = in.readDouble();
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

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public double getAccount() {
        return account;
    }

    public void setAccount(double account) {
        this.account = account;
    }

    public double getIntegralAccount() {
        return integralAccount;
    }

    public void setIntegralAccount(double integralAccount) {
        this.integralAccount = integralAccount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(nickName);
        dest.writeInt(gender);
        dest.writeString(phone);
        dest.writeString(headImg);
        dest.writeDouble(account);
        dest.writeDouble(integralAccount);
    }

    /**
     * Android finds this field by its exact name CREATOR to rebuild users from a Parcel.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
