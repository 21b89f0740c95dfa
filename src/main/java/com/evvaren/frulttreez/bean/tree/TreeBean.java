/*
 * Holds one goods line together with its sizes, quantity, cart id and selection flag, and parcels
 * itself so it can be handed between screens. writeToParcel and the Parcel constructor walk the
 * six fields in one order. Each of them hands goods and saleFruit to their own Parcelable code and
 * the size list to GoodsSizeBean.CREATOR.
 */
package com.evvaren.frulttreez.bean.tree;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvaren.frulttreez.bean.frulttree.SaleFruit;

import java.util.List;

/**
 * A goods line: in lists, in the cart (cartId, check) and in an order (goodsNum, the chosen size).
 */
public class TreeBean implements Parcelable {

    private int cartId;
    private GoodsBean goods;
    private List<GoodsSizeBean> goodsSize;
    private int goodsNum;
    private SaleFruit saleFruit;
    private boolean check;

    public TreeBean() {
    }

    /**
     * Must mirror writeToParcel field for field. goods and saleFruit are read with their own class
     * loaders because readParcelable looks up the class name that was written.
     */
    protected TreeBean(Parcel in) {
        cartId = in.readInt();
        goods = in.readParcelable(GoodsBean.class.getClassLoader());
        goodsSize = in.createTypedArrayList(GoodsSizeBean.CREATOR);
        goodsNum = in.readInt();
        saleFruit = in.readParcelable(SaleFruit.class.getClassLoader());
        // A boolean travels as a byte, 1 for true and 0 for false, so any nonzero byte reads back
        // as true.
        check = in.readByte() != 0;
    }

    public int getCartId() {
        return cartId;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public List<GoodsSizeBean> getGoodsSize() {
        return goodsSize;
    }

    public void setGoodsSize(List<GoodsSizeBean> goodsSize) {
        this.goodsSize = goodsSize;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public SaleFruit getSaleFruit() {
        return saleFruit;
    }

    public void setSaleFruit(SaleFruit saleFruit) {
        this.saleFruit = saleFruit;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cartId);
        dest.writeParcelable(goods, flags);
        // A null size list is written as a null marker and comes back as null rather than empty.
        dest.writeTypedList(goodsSize);
        dest.writeInt(goodsNum);
        dest.writeParcelable(saleFruit, flags);
        dest.writeByte((byte) (check ? 1 : 0));
    }

    public static final Creator<TreeBean> CREATOR = new Creator<TreeBean>() {
        @Override
        public TreeBean createFromParcel(Parcel in) {
            return new TreeBean(in);
        }

        @Override
        public TreeBean[] newArray(int size) {
            return new TreeBean[size];
        }
    };
}
