/*
 * Holds one purchasable size of a goods and moves between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor are a matched pair: both walk the same ten fields in
 * the same order, and Android reaches that constructor through CREATOR. A size may nest another
 * GoodsSizeBean in goodsSize, which is parcelled recursively through the same pair. The treeMouth
 * list is parcelled element by element through TreeMonthBean.CREATOR.
 */
package com.evvaren.frulttreez.bean.tree;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A size of a goods. For trees the size holds the size itself in goodsSize and its months in
 * treeMouth; count and type are set by the size picker; count starts at 1, the least the pickers
 * allow.
 */
public class GoodsSizeBean implements Parcelable {

    private int id;
    private String sizeName;
    private double price;
    private int stock;
    /**
     * The initializer also runs before the Parcel constructor's body, which then replaces 1 with
     * whatever count was parcelled.
     */
    private int count = 1;
    private int type;
    private String goodsImg;
    private int treeTotalNum;
    /**
     * Same type as the enclosing bean, so parcelling recurses one level per nesting; a null
     * goodsSize ends the chain.
     */
    private GoodsSizeBean goodsSize;
    private List<TreeMonthBean> treeMouth;

    public GoodsSizeBean() {
    }

    /**
     * Reads must follow writeToParcel exactly: id, sizeName, price, stock, count, type, goodsImg,
     * treeTotalNum, goodsSize, treeMouth. A new field has to go in at the same position in both
     * methods, or every later read picks up the wrong bytes.
     */
    protected GoodsSizeBean(Parcel in) {
        id = in.readInt();
        sizeName = in.readString();
        price = in.readDouble();
        stock = in.readInt();
        count = in.readInt();
        type = in.readInt();
        goodsImg = in.readString();
        treeTotalNum = in.readInt();
        // readParcelable gives back null when null was written, so an absent nested size survives
        // the round trip as null.
        goodsSize = in.readParcelable(GoodsSizeBean.class.getClassLoader());
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        treeMouth = in.createTypedArrayList(TreeMonthBean.CREATOR);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public int getTreeTotalNum() {
        return treeTotalNum;
    }

    public void setTreeTotalNum(int treeTotalNum) {
        this.treeTotalNum = treeTotalNum;
    }

    public GoodsSizeBean getGoodsSize() {
        return goodsSize;
    }

    public void setGoodsSize(GoodsSizeBean goodsSize) {
        this.goodsSize = goodsSize;
    }

    public List<TreeMonthBean> getTreeMouth() {
        return treeMouth;
    }

    public void setTreeMouth(List<TreeMonthBean> treeMouth) {
        this.treeMouth = treeMouth;
    }

    /**
     * 0 because none of the parcelled fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(sizeName);
        dest.writeDouble(price);
        dest.writeInt(stock);
        dest.writeInt(count);
        dest.writeInt(type);
        dest.writeString(goodsImg);
        dest.writeInt(treeTotalNum);
        // writeParcelable also records the class name, which readParcelable resolves with
        // GoodsSizeBean's class loader.
        dest.writeParcelable(goodsSize, flags);
        dest.writeTypedList(treeMouth);
    }

    /**
     * Android looks this field up by the exact name CREATOR to rebuild the bean; newArray returns
     * a typed array whose slots are all null.
     */
    public static final Creator<GoodsSizeBean> CREATOR = new Creator<GoodsSizeBean>() {
        @Override
        public GoodsSizeBean createFromParcel(Parcel in) {
            return new GoodsSizeBean(in);
        }

        @Override
        public GoodsSizeBean[] newArray(int size) {
            return new GoodsSizeBean[size];
        }
    };
}
