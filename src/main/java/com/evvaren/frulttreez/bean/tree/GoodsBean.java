/*
 * Describes one goods with an int id, a double price, an int organic flag and ten strings for
 * names, images, text and origin details, and is Parcelable so FruitBean and GoodsInfoBean can
 * nest it with writeParcelable. writeToParcel and the Parcel constructor walk the same thirteen
 * fields in the same order; with ten strings in the sequence, moving one write or read shifts text
 * into the wrong fields without any exception.
 */
package com.evvaren.frulttreez.bean.tree;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A goods (a fruit, a tree to claim...): its names, images, price and parameters.
 */
public class GoodsBean implements Parcelable {

    private int id;
    private String goodsName;
    private String goodsImg;
    /**
     * A double, so a sum such as 0.1 + 0.2 yields 0.30000000000000004; round before showing
     * totals.
     */
    private double goodsPrice;
    private String goodsLog;
    private String goodsDesc;
    private String goodsInfoImg;
    private String treeVarieties;
    private String season;
    private String packingMethod;
    /**
     * An int flag rather than a boolean; nothing here restricts it to 0 or 1.
     */
    private int isOrganic;
    private String placeOfOrigin;
    /**
     * A String here, while Tree keeps treeArea as an int, so matching the two needs a conversion;
     * GoodsInfoBean also has its own treeArea field of type TreeAreaBean.
     */
    private String treeArea;

    public GoodsBean() {
    }

    /**
     * Reads in write order: int, two strings, double, six strings, int, two strings; adding a
     * field means inserting its read and its write at the same position.
     */
    protected GoodsBean(Parcel in) {
        id = in.readInt();
        goodsName = in.readString();
        goodsImg = in.readString();
        goodsPrice = in.readDouble();
        goodsLog = in.readString();
        goodsDesc = in.readString();
        goodsInfoImg = in.readString();
        treeVarieties = in.readString();
        season = in.readString();
        packingMethod = in.readString();
        isOrganic = in.readInt();
        placeOfOrigin = in.readString();
        treeArea = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsLog() {
        return goodsLog;
    }

    public void setGoodsLog(String goodsLog) {
        this.goodsLog = goodsLog;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getGoodsInfoImg() {
        return goodsInfoImg;
    }

    public void setGoodsInfoImg(String goodsInfoImg) {
        this.goodsInfoImg = goodsInfoImg;
    }

    public String getTreeVarieties() {
        return treeVarieties;
    }

    public void setTreeVarieties(String treeVarieties) {
        this.treeVarieties = treeVarieties;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getPackingMethod() {
        return packingMethod;
    }

    public void setPackingMethod(String packingMethod) {
        this.packingMethod = packingMethod;
    }

    public int getIsOrganic() {
        return isOrganic;
    }

    public void setIsOrganic(int isOrganic) {
        this.isOrganic = isOrganic;
    }

    public String getPlaceOfOrigin() {
        return placeOfOrigin;
    }

    public void setPlaceOfOrigin(String placeOfOrigin) {
        this.placeOfOrigin = placeOfOrigin;
    }

    public String getTreeArea() {
        return treeArea;
    }

    public void setTreeArea(String treeArea) {
        this.treeArea = treeArea;
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are among the flattened fields.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(goodsName);
        dest.writeString(goodsImg);
        dest.writeDouble(goodsPrice);
        dest.writeString(goodsLog);
        dest.writeString(goodsDesc);
        dest.writeString(goodsInfoImg);
        dest.writeString(treeVarieties);
        dest.writeString(season);
        dest.writeString(packingMethod);
        dest.writeInt(isOrganic);
        dest.writeString(placeOfOrigin);
        dest.writeString(treeArea);
    }

    /**
     * Found by readParcelable through the class loader passed in FruitBean and GoodsInfoBean;
     * newArray returns an array of nulls for the framework to fill.
     */
    public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel in) {
            return new GoodsBean(in);
        }

        @Override
        public GoodsBean[] newArray(int size) {
            return new GoodsBean[size];
        }
    };
}
