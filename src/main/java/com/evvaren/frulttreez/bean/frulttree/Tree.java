/*
 * Describes a tree by an integer area and two strings (a name and an image), and is Parcelable so
 * UserTrees can nest it with writeParcelable. The Parcel constructor reads int, string, string in
 * writeToParcel's order.
 */
package com.evvaren.frulttreez.bean.frulttree;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The tree of a claimed user tree.
 */
public class Tree implements Parcelable {

    /**
     * An int here, while GoodsBean keeps its treeArea as a String, so the two cannot be compared
     * without a conversion.
     */
    private int treeArea;
    private String treeName;
    private String treeImg;

    public Tree() {
    }

    protected Tree(Parcel in) {
        treeArea = in.readInt();
        // Either string comes back null if it was null when written.
        treeName = in.readString();
        treeImg = in.readString();
    }

    public int getTreeArea() {
        return treeArea;
    }

    public void setTreeArea(int treeArea) {
        this.treeArea = treeArea;
    }

    public String getTreeName() {
        return treeName;
    }

    public void setTreeName(String treeName) {
        this.treeName = treeName;
    }

    public String getTreeImg() {
        return treeImg;
    }

    public void setTreeImg(String treeImg) {
        this.treeImg = treeImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(treeArea);
        dest.writeString(treeName);
        dest.writeString(treeImg);
    }

    public static final Creator<Tree> CREATOR = new Creator<Tree>() {
        @Override
        public Tree createFromParcel(Parcel in) {
            return new Tree(in);
        }

        @Override
        public Tree[] newArray(int size) {
            return new Tree[size];
        }
    };
}
