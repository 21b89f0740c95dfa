package com.evvaren.frulttreez.bean.frulttree;

import com.evvaren.frulttreez.bean.BaseResponse;

import java.util.List;

/**
 * A friend's trees that can be picked (TreeFrultAPI.getTreeCanTake): each with its user tree (id,
 * version, the fruit on it) and its pick log.
 */
public class TreeCanTakeResponse extends BaseResponse {

    /**
     * Each entry is a UserTrees, the same shape the lobby uses. Null until set.
     */
    private List<UserTrees> data;

    public List<UserTrees> getData() {
        return data;
    }

    public void setData(List<UserTrees> data) {
        this.data = data;
    }
}
