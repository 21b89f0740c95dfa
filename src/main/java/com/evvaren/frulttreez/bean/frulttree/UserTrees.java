/*
 * Bundles one claim record, the Tree it refers to and a list of pick logs, flattening all three by
 * delegating to their own parceling. writeToParcel writes the claim, the tree, then the list, and
 * the constructor reads them back in that order; the two readParcelable calls pass element class
 * loaders so the framework can find each CREATOR.
 */
package com.evvaren.frulttreez.bean.frulttree;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A tree the user claimed: the claim, the tree and its recent dynamics.
 */
public class UserTrees implements Parcelable {

    private UserTree userTrees;
    private Tree tree;
    private List<FruitTakeLogVo> fruitTakeLogVos;

    public UserTrees() {
    }

    protected UserTrees(Parcel in) {
        userTrees = in.readParcelable(UserTree.class.getClassLoader());
        tree = in.readParcelable(Tree.class.getClassLoader());
        // writeTypedList writes a null list as a -1 count and createTypedArrayList turns that back
        // into null, so a null list stays null rather than becoming empty.
        fruitTakeLogVos = in.createTypedArrayList(FruitTakeLogVo.CREATOR);
    }

    public UserTree getUserTrees() {
        return userTrees;
    }

    public void setUserTrees(UserTree userTrees) {
        this.userTrees = userTrees;
    }

    public Tree getTree() {
        return tree;
    }

    public void setTree(Tree tree) {
        this.tree = tree;
    }

    public List<FruitTakeLogVo> getFruitTakeLogVos() {
        return fruitTakeLogVos;
    }

    public void setFruitTakeLogVos(List<FruitTakeLogVo> fruitTakeLogVos) {
        this.fruitTakeLogVos = fruitTakeLogVos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(userTrees, flags);
        dest.writeParcelable(tree, flags);
        dest.writeTypedList(fruitTakeLogVos);
    }

    public static final Creator<UserTrees> CREATOR = new Creator<UserTrees>() {
        @Override
        public UserTrees createFromParcel(Parcel in) {
            return new UserTrees(in);
        }

        @Override
        public UserTrees[] newArray(int size) {
            return new UserTrees[size];
        }
    };
}
