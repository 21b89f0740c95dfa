/*
 * Carries one Auth as a BaseResponse payload; data is null until set.
 */
package com.evvaren.frulttreez.bean.user;

import com.evvaren.frulttreez.bean.BaseResponse;

public class AuthResponse extends BaseResponse {

    private Auth data;

    public Auth getData() {
        return data;
    }

    public void setData(Auth data) {
        this.data = data;
    }
}
