/*
 * Carries the list of AddressBean entries as a BaseResponse payload; data is null until set, so
 * callers check it before showing the list.
 */
package com.evvaren.frulttreez.bean.user;

import com.evvaren.frulttreez.bean.BaseResponse;

import java.util.List;

/**
 * The user's addresses.
 */
public class AddressListResponse extends BaseResponse {

    private List<AddressBean> data;

    public List<AddressBean> getData() {
        return data;
    }

    public void setData(List<AddressBean> data) {
        this.data = data;
    }
}
