/*
 * Wraps a BaseResponse around a list of GoodsType entries, stored by reference and null until
 * setData is called.
 */
package com.evvaren.frulttreez.bean.home;

import com.evvaren.frulttreez.bean.BaseResponse;

import java.util.List;

/**
 * All goods categories.
 */
public class GoodsTypeResponse extends BaseResponse {

    private List<GoodsType> data;

    public List<GoodsType> getData() {
        return data;
    }

    public void setData(List<GoodsType> data) {
        this.data = data;
    }
}
