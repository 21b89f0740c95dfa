/*
 * Wraps a BaseResponse around a list of GoodsListBean entries; data is null rather than empty
 * until setData is called.
 */
package com.evvaren.frulttreez.bean.goods;

import com.evvaren.frulttreez.bean.BaseResponse;

import java.util.List;

/**
 * The special goods list (TreeAPI.getSpecialGoodsList).
 */
public class GoodsListResponse extends BaseResponse {

    private List<GoodsListBean> data;

    public List<GoodsListBean> getData() {
        return data;
    }

    public void setData(List<GoodsListBean> data) {
        this.data = data;
    }
}
