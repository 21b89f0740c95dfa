package com.evvaren.frulttreez.bean.user;

import com.evvaren.frulttreez.bean.BaseResponse;

/**
 * The user's default address (null when none).
 */
public class DefaultAddressResponse extends BaseResponse {

    /**
     * Null when the user has no default address; check before use.
     */
    private AddressBean data;

    public AddressBean getData() {
        return data;
    }

    public void setData(AddressBean data) {
        this.data = data;
    }
}
