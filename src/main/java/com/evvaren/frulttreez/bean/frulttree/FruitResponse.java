/*
 * Wraps a BaseResponse around a single FruitItemBean payload, held in data and null until set.
 */
package com.evvaren.frulttreez.bean.frulttree;

import com.evvaren.frulttreez.bean.BaseResponse;

/**
 * A fruit on sale.
 */
public class FruitResponse extends BaseResponse {

    private FruitItemBean data;

    public FruitItemBean getData() {
        return data;
    }

    public void setData(FruitItemBean data) {
        this.data = data;
    }
}
