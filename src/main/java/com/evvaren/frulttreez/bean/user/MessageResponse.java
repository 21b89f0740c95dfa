/*
 * Carries a list of MessageBean entries as a BaseResponse payload; data is null until set.
 */
package com.evvaren.frulttreez.bean.user;

import com.evvaren.frulttreez.bean.BaseResponse;

import java.util.List;

/**
 * The user's messages.
 */
public class MessageResponse extends BaseResponse {

    private List<MessageBean> data;

    public List<MessageBean> getData() {
        return data;
    }

    public void setData(List<MessageBean> data) {
        this.data = data;
    }
}
