package com.evvaren.frulttreez.api;

import com.evvaren.frulttreez.manage.AuthManager;

import okhttp3.Callback;

/**
 * 收货地址相关
 */
public class AddressAPI extends API {

    /**
     * 查询默认收货地址
     *
     * @param callback okhttp 响应回调
     */
    public static void defaultAddress(Callback callback) {
        get(callback, String.format("https://203.0.113.10/address/getDefault?userId=%s", AuthManager.getId()));
    }

    /**
     * 查询收货地址列表
     *
     * @param callback okhttp 响应回调
     */
    public static void getAddressList(Callback callback) {
        get(callback, String.format("https://203.0.113.10/address/list?userId=%s", AuthManager.getId()));
    }
}
