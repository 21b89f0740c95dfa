/*
 * Carries the full list of TreeAreaBean entries as a BaseResponse payload; data is null until set.
 */
package com.evvaren.frulttreez.bean.tree;

import com.evvaren.frulttreez.bean.BaseResponse;

import java.util.List;

/**
 * All tree areas.
 */
public class TreeAreaResponse extends BaseResponse {

    private List<TreeAreaBean> data;

    public List<TreeAreaBean> getData() {
        return data;
    }

    public void setData(List<TreeAreaBean> data) {
        this.data = data;
    }
}
