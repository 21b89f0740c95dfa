package com.evvaren.frulttreez.bean.forum;

import com.evvaren.frulttreez.bean.BaseResponse;

import java.util.List;

/**
 * The forum's posts, newest first, each with its replies (ForumAPI.getWishList).
 */
public class WishListResponse extends BaseResponse {

    private List<WishBean> data;

    public List<WishBean> getData() {
        return data;
    }

    public void setData(List<WishBean> data) {
        this.data = data;
    }
}
