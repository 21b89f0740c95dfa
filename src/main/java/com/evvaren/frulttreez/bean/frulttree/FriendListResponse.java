/*
 * Declares its own data field and getData with a List return type, which overrides BaseResponse's
 * untyped data.
 */
package com.evvaren.frulttreez.bean.frulttree;

import com.evvaren.frulttreez.bean.BaseResponse;

import java.util.List;

/**
 * One page of the lobby's friend list.
 */
public class FriendListResponse extends BaseResponse {

    private List<FriendBean> data;

    public List<FriendBean> getData() {
        return data;
    }

    public void setData(List<FriendBean> data) {
        this.data = data;
    }
}
