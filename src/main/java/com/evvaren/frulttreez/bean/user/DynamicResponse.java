/*
 * Carries a list of FruitTakeLogVo entries as a BaseResponse payload; data is null until set.
 */
package com.evvaren.frulttreez.bean.user;

import com.evvaren.frulttreez.bean.BaseResponse;
import com.evvaren.frulttreez.bean.frulttree.FruitTakeLogVo;

import java.util.List;

/**
 * The pick log of a tree.
 */
public class DynamicResponse extends BaseResponse {

    private List<FruitTakeLogVo> data;

    public List<FruitTakeLogVo> getData() {
        return data;
    }

    public void setData(List<FruitTakeLogVo> data) {
        this.data = data;
    }
}
