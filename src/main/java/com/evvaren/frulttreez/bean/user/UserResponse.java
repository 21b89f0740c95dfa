/*
 * Carries a User together with a couponNum count, nested in Data, as a BaseResponse payload. The
 * same Data type is what Auth holds and what AuthManager.updateUser stores.
 */
package com.evvaren.frulttreez.bean.user;

import com.evvaren.frulttreez.bean.BaseResponse;

public class UserResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Pairs the user with a coupon count; Auth.user and AuthManager.updateUser use this type.
     */
    public static class Data {
        private User user;
        private int couponNum;

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public int getCouponNum() {
            return couponNum;
        }

        public void setCouponNum(int couponNum) {
            this.couponNum = couponNum;
        }
    }
}
