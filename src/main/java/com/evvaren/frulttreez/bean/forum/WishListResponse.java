package com.evvaren.frulttreez.bean.forum;

import com.evvaren.frulttreez.bean.BaseResponse;

import java.util.List;

/**
 * Forum posts, newest first (ForumAPI.getWishList), or the replies of one (ForumAPI.getReplyList).
 */
public class WishListResponse extends BaseResponse {

    /**
     * The same list type carries posts or replies, depending on the call.
     */
    private List<WishBean> data;

    public List<WishBean> getData() {
        return data;
    }

    public void setData(List<WishBean> data) {
        this.data = data;
    }
}
