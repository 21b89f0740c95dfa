package com.evvaren.frulttreez.api;

import com.evvaren.frulttreez.manage.AuthManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;

/**
 * 提现账户相关
 */
public class BankAPI extends API {

    /**
     * 查询绑定的账户
     *
     * @param type     1 支付宝, 2 微信
     * @param current  页码
     * @param size     每页数量
     * @param callback okhttp 响应回调
     */
    public static void bank(int type, int current, int size, Callback callback) {
        // Numbers are sent as decimal strings. The parameter order in the URL follows the HashMap
        // and is not fixed.
        Map<String, String> params = new HashMap<>();
        params.put("type", type + "");
        params.put("current", current + "");
        params.put("size", size + "");
        params.put("userId", AuthManager.getId() + "");
        get(callback, getUrl("https://203.0.113.10/bank/list", params));
    }

    /**
     * 解绑账户
     *
     * @param id       账户id
     * @param callback okhttp 响应回调
     */
    public static void delBank(int id, Callback callback) {
        // The id travels in the query string of a POST whose form body is empty.
        post(callback, String.format("https://203.0.113.10/bank/del?id=%s", id));
    }
}
