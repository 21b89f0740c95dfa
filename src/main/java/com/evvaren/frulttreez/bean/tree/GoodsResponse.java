/*
 * Carries one page of goods as a list of TreeBean lines inside a BaseResponse; data stays null
 * until set, so callers check it before iterating.
 */
package com.evvaren.frulttreez.bean.tree;

import com.evvaren.frulttreez.bean.BaseResponse;

import java.util.List;

/**
 * One page of goods.
 */
public class GoodsResponse extends BaseResponse {

    private List<TreeBean> data;

    public List<TreeBean> getData() {
        return data;
    }

    public void setData(List<TreeBean> data) {
        this.data = data;
    }
}
