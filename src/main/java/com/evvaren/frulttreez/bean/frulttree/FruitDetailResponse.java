/*
 * Wraps a BaseResponse around one FruitInfo payload, kept in data and null until setData is
 * called.
 */
package com.evvaren.frulttreez.bean.frulttree;

import com.evvaren.frulttreez.bean.BaseResponse;

/**
 * The detail of one fruit account.
 */
public class FruitDetailResponse extends BaseResponse {

    private FruitInfo data;

    public FruitInfo getData() {
        return data;
    }

    public void setData(FruitInfo data) {
        this.data = data;
    }
}
