package com.evvaren.frulttreez.api;

import com.evvaren.frulttreez.manage.AuthManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;

/**
 * 优惠券相关
 */
public class CouponAPI extends API {

    /**
     * 可领取的优惠券
     *
     * @param current  页码
     * @param callback okhttp 响应回调
     */
    public static void getCouponList(int current, Callback callback) {
        // The page size is fixed at 15, so callers only choose the page number.
        Map<String, String> params = new HashMap<>();
        params.put("current", current + "");
        params.put("size", "15");
        params.put("userId", AuthManager.getId() + "");
        get(callback, getUrl("https://203.0.113.10/coupon/list", params));
    }

    /**
     * 领取优惠券
     *
     * @param couponId 优惠券id
     * @param callback okhttp 响应回调
     */
    public static void getCoupon(int couponId, Callback callback) {
        // Claiming a coupon is a GET, with both ids in the query.
        Map<String, String> params = new HashMap<>();
        params.put("couponId", couponId + "");
        params.put("userId", AuthManager.getId() + "");
        get(callback, getUrl("https://203.0.113.10/coupon/get", params));
    }

    /**
     * 我的优惠券
     *
     * @param callback okhttp 响应回调
     */
    public static void getCouponListByUser(Callback callback) {
        get(callback, String.format("https://203.0.113.10/coupon/listByUserId?userId=%s", AuthManager.getId()));
    }

    /**
     * 订单可用的优惠券
     *
     * @param money    订单金额
     * @param shopId   商品id
     * @param callback okhttp 响应回调
     */
    public static void getCouponListByOrder(double money, int shopId, Callback callback) {
        Map<String, String> params = new HashMap<>();
        // money goes through double's toString: 12.5 becomes "12.5", 10 becomes "10.0", and
        // 10000000 becomes "1.0E7".
        params.put("money", money + "");
        params.put("shopId", shopId + "");
        params.put("userId", AuthManager.getId() + "");
        get(callback, getUrl("https://203.0.113.10/coupon/listByOrder", params));
    }
}
