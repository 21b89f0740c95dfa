/*
 * Wraps one GoodsInfoBean as the payload of a BaseResponse; getData returns null until setData has
 * been called, so callers check it before use.
 */
package com.evvaren.frulttreez.bean.tree;

import com.evvaren.frulttreez.bean.BaseResponse;

/**
 * The detail of a goods.
 */
public class GoodsInfoResponse extends BaseResponse {

    private GoodsInfoBean data;

    public GoodsInfoBean getData() {
        return data;
    }

    public void setData(GoodsInfoBean data) {
        this.data = data;
    }
}
