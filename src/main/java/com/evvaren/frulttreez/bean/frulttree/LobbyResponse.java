/*
 * Wraps a BaseResponse around a nested Data payload that pairs a list of UserTrees with one
 * UserFruitAccount; data and both inner fields stay null until set.
 */
package com.evvaren.frulttreez.bean.frulttree;

import com.evvaren.frulttreez.bean.BaseResponse;

import java.util.List;

/**
 * The user's trees in one area and the user's fruit account there.
 */
public class LobbyResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The lobby payload.
     */
    public static class Data {
        /**
         * Null, not empty, until setUserTrees runs, so a caller must check before iterating.
         */
        private List<UserTrees> userTrees;
        private UserFruitAccount userFruitAccount;

        public List<UserTrees> getUserTrees() {
            return userTrees;
        }

        public void setUserTrees(List<UserTrees> userTrees) {
            this.userTrees = userTrees;
        }

        public UserFruitAccount getUserFruitAccount() {
            return userFruitAccount;
        }

        public void setUserFruitAccount(UserFruitAccount userFruitAccount) {
            this.userFruitAccount = userFruitAccount;
        }
    }
}
