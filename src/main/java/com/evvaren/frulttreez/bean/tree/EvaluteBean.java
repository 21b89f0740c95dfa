/*
 * Holds one review (a writer name, a head image, an int score, a text, an image string and a long
 * time) and is Parcelable so lists of them can be nested in GoodsInfoBean. writeToParcel writes
 * string, string, int, string, string, long, and the Parcel constructor must read the same six
 * values in that order.
 */
package com.evvaren.frulttreez.bean.tree;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One evaluation of a goods: who wrote it, the goods score (1-5), the text, the images (","-joined)
 * and when.
 */
public class EvaluteBean implements Parcelable {

    private String nickName;
    private String headImg;
    /**
     * Stored as a plain int; nothing here checks that it stays within any score range.
     */
    private int goodsStartNum;
    private String content;
    private String img;
    private long createTime;

    public EvaluteBean() {
    }

    protected EvaluteBean(Parcel in) {
        nickName = in.readString();
        headImg = in.readString();
        goodsStartNum = in.readInt();
        content = in.readString();
        // img is read after content and before createTime; these two adjacent strings are easy to
        // swap, which would put the text into the image field without any error.
        img = in.readString();
        createTime = in.readLong();
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getGoodsStartNum() {
        return goodsStartNum;
    }

    public void setGoodsStartNum(int goodsStartNum) {
        this.goodsStartNum = goodsStartNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickName);
        dest.writeString(headImg);
        dest.writeInt(goodsStartNum);
        dest.writeString(content);
        dest.writeString(img);
        dest.writeLong(createTime);
    }

    public static final Creator<EvaluteBean> CREATOR = new Creator<EvaluteBean>() {
        @Override
        public EvaluteBean createFromParcel(Parcel in) {
            return new EvaluteBean(in);
        }

        @Override
        public EvaluteBean[] newArray(int size) {
            return new EvaluteBean[size];
        }
    };
}
