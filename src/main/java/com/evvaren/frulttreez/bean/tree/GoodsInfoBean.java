/*
 * Bundles a goods, its size list, a tree area object, an int collected flag and a review list, and
 * flattens them into a Parcel by delegating the nested objects and lists to their own parceling.
 * writeToParcel writes goods, sizes, area, flag, reviews, and the Parcel constructor reads them
 * back in that order.
 */
package com.evvaren.frulttreez.bean.tree;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The detail of a goods: the goods, its sizes, its tree area, whether it is collected and its
 * evaluations.
 */
public class GoodsInfoBean implements Parcelable {

    private GoodsBean shopGoods;
    private List<GoodsSizeBean> goodsSize;
    private TreeAreaBean treeArea;
    /**
     * An int flag; the shown code does not limit its values.
     */
    private int isCollect;
    private List<EvaluteBean> evaluateList;

    public GoodsInfoBean() {
    }

    protected GoodsInfoBean(Parcel in) {
        // The class loaders let the framework locate the GoodsBean and TreeAreaBean creators; a
        // null shopGoods or treeArea written by writeParcelable comes back null.
        shopGoods = in.readParcelable(GoodsBean.class.getClassLoader());
        // writeTypedList stores a null list as a -1 count and createTypedArrayList returns null
        // for it, so null lists stay null while an empty list comes back empty.
        goodsSize = in.createTypedArrayList(GoodsSizeBean.CREATOR);
        treeArea = in.readParcelable(TreeAreaBean.class.getClassLoader());
        isCollect = in.readInt();
        evaluateList = in.createTypedArrayList(EvaluteBean.CREATOR);
    }

    public GoodsBean getShopGoods() {
        return shopGoods;
    }

    public void setShopGoods(GoodsBean shopGoods) {
        this.shopGoods = shopGoods;
    }

    public List<GoodsSizeBean> getGoodsSize() {
        return goodsSize;
    }

    public void setGoodsSize(List<GoodsSizeBean> goodsSize) {
        this.goodsSize = goodsSize;
    }

    public TreeAreaBean getTreeArea() {
        return treeArea;
    }

    public void setTreeArea(TreeAreaBean treeArea) {
        this.treeArea = treeArea;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public List<EvaluteBean> getEvaluateList() {
        return evaluateList;
    }

    public void setEvaluateList(List<EvaluteBean> evaluateList) {
        this.evaluateList = evaluateList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(shopGoods, flags);
        dest.writeTypedList(goodsSize);
        dest.writeParcelable(treeArea, flags);
        dest.writeInt(isCollect);
        dest.writeTypedList(evaluateList);
    }

    public static final Creator<GoodsInfoBean> CREATOR = new Creator<GoodsInfoBean>() {
        @Override
        public GoodsInfoBean createFromParcel(Parcel in) {
            return new GoodsInfoBean(in);
        }

        @Override
        public GoodsInfoBean[] newArray(int size) {
            return new GoodsInfoBean[size];
        }
    };
}
