/*
 * Carries one owned fruit record (an id, a nested goods, a fractional amount and a timestamp) and
 * lets Android pass it between components by flattening it into a Parcel and rebuilding it through
 * CREATOR. writeToParcel and the Parcel constructor must handle the four fields in the same order
 * with matching types, or every later field is misread.
 */
package com.evvaren.frulttreez.bean.frulttree;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvaren.frulttreez.bean.tree.GoodsBean;

/**
 * Fruit the user owns: its goods, amount (jin) and publish time.
 */
public class FruitBean implements Parcelable {

    private int id;
    private GoodsBean goods;
    private double fruitNum;
    private long publishTime;

    public FruitBean() {
    }

    protected FruitBean(Parcel in) {
        id = in.readInt();
        // A null goods is written by writeParcelable as a null marker and comes back null here;
        // the class loader lets the framework find the GoodsBean creator.
        goods = in.readParcelable(GoodsBean.class.getClassLoader());
        fruitNum = in.readDouble();
        publishTime = in.readLong();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public double getFruitNum() {
        return fruitNum;
    }

    public void setFruitNum(double fruitNum) {
        this.fruitNum = fruitNum;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeParcelable(goods, flags);
        dest.writeDouble(fruitNum);
        dest.writeLong(publishTime);
    }

    public static final Creator<FruitBean> CREATOR = new Creator<FruitBean>() {
        @Override
        public FruitBean createFromParcel(Parcel in) {
            return new FruitBean(in);
        }

        @Override
        public FruitBean[] newArray(int size) {
            return new FruitBean[size];
        }
    };
}
