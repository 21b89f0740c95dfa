/*
 * Wraps a BaseResponse around a list of GoodsBean entries held in data, which is null until
 * setData is called.
 */
package com.evvaren.frulttreez.bean.tree;

import com.evvaren.frulttreez.bean.BaseResponse;

import java.util.List;

/**
 * The trees to claim in one area.
 */
public class GoodsInfo extends BaseResponse {

    private List<GoodsBean> data;

    public List<GoodsBean> getData() {
        return data;
    }

    public void setData(List<GoodsBean> data) {
        this.data = data;
    }
}
