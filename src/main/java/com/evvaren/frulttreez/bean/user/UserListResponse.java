/*
 * Carries a list of User entries as a BaseResponse payload; data is null until set.
 */
package com.evvaren.frulttreez.bean.user;

import com.evvaren.frulttreez.bean.BaseResponse;

import java.util.List;

/**
 * The users a search found.
 */
public class UserListResponse extends BaseResponse {

    private List<User> data;

    public List<User> getData() {
        return data;
    }

    public void setData(List<User> data) {
        this.data = data;
    }
}
