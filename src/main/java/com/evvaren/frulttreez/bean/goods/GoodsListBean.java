/*
 * Holds one list entry made of four ints (an entry id, a goods id, a size id and an up flag) plus
 * an image string, and is Parcelable. The constructor reads four ints then one string in
 * writeToParcel's order; since the four ints share a type, a reordering on either side compiles
 * and silently shifts values between fields.
 */
package com.evvaren.frulttreez.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A special (seckill) goods: the special id, its goods and size, and whether it is up.
 */
public class GoodsListBean implements Parcelable {

    private int id;
    private int goodsId;
    private int sizeId;
    /**
     * An int, not a boolean; nothing here limits it to 0 or 1.
     */
    private int isUp;
    private String goodsImg;

    public GoodsListBean() {
    }

    protected GoodsListBean(Parcel in) {
        id = in.readInt();
        goodsId = in.readInt();
        sizeId = in.readInt();
        isUp = in.readInt();
        // readString gives back null when goodsImg was null on writing.
        goodsImg = in.readString();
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

    public int getIsUp() {
        return isUp;
    }

    public void setIsUp(int isUp) {
        this.isUp = isUp;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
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
        dest.writeInt(isUp);
        dest.writeString(goodsImg);
    }

    public static final Creator<GoodsListBean> CREATOR = new Creator<GoodsListBean>() {
        @Override
        public GoodsListBean createFromParcel(Parcel in) {
            return new GoodsListBean(in);
        }

        @Override
        public GoodsListBean[] newArray(int size) {
            return new GoodsListBean[size];
        }
    };
}
