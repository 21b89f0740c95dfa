/*
 * Holds one address, made of an id, a recipient name and phone, and province, city, area and
 * street text, and parcels it for passing between screens. The id is written as an int and the six
 * text fields as strings, in declaration order.
 */
package com.evvaren.frulttreez.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address.
 */
public class AddressBean implements Parcelable {

    private int id;
    private String name;
    private String phone;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String address;

    public AddressBean() {
    }

    /**
     * Reads id and then name, phone, provinceName, cityName, areaName and address, the same order
     * writeToParcel uses. A field added to one method but not the other shifts every later read.
     */
    protected AddressBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        phone = in.readString();
        provinceName = in.readString();
        cityName = in.readString();
        areaName = in.readString();
        address = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of the strings may be null; writeString and readString carry null through unchanged.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(provinceName);
        dest.writeString(cityName);
        dest.writeString(areaName);
        dest.writeString(address);
    }

    /**
     * Android finds this field by its exact name CREATOR to rebuild addresses from a Parcel.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel in) {
            return new AddressBean(in);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };
}
