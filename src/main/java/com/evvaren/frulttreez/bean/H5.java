/*
 * Carries a web page's title and URL between screens as a Parcelable.
 */
package com.evvaren.frulttreez.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A web page to show: its title and its URL (H5Activity reads it under "aaa").
 */
public class H5 implements Parcelable {

    private String title;
    private String url;

    public H5() {
    }

    public H5(String title, String url) {
        this.title = title;
        this.url = url;
    }

    /**
     * Reads title then url, the same order writeToParcel writes them; changing one order without
     * the other swaps the fields.
     */
    protected H5(Parcel in) {
        title = in.readString();
        url = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
    }

    /**
     * Android needs this static CREATOR to rebuild an H5 from an Intent extra.
     */
    public static final Creator<H5> CREATOR = new Creator<H5>() {
        @Override
        public H5 createFromParcel(Parcel in) {
            return new H5(in);
        }

        @Override
        public H5[] newArray(int size) {
            return new H5[size];
        }
    };
}
