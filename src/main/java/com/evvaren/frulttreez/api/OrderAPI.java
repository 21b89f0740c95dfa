package com.evvaren.frulttreez.api;

import com.evvaren.frulttreez.manage.AuthManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;

/**
 * 订单相关
 */
public class OrderAPI extends API {

    /**
     * 创建正常订单
     *
     * @param addressId 地址id
     * @param couponId  优惠券id，为 0 时不传
     * @param orderType 订单类型
     * @param goodsList 商品列表 [{"num":..,"sizeId":..}]
     * @param orderDesc 备注
     * @param callback  okhttp 响应回调
     */
    public static void create(int addressId, int couponId, int orderType, String goodsList, String orderDesc, Callback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("addressId", addressId + "");
        // couponId 0 means no coupon, so the field is left out rather than sent as 0.
        if (couponId != 0) {
            formBuilder.add("couponId", couponId + "");
        }
        formBuilder.add("orderType", orderType + "");
        // A JSON array built by the caller, e.g. [{"num":2,"sizeId":5}], sent as is.
        formBuilder.add("goodsList", goodsList);
        formBuilder.add("userId", AuthManager.getId() + "");
        // Like every string field here, it must not be null, since FormBody rejects null values.
        formBuilder.add("orderDesc", orderDesc);
        post(callback, "https://203.0.113.10/order/create", formBuilder);
    }

    /**
     * 创建秒杀(专享)订单
     *
     * @param addressId 地址id
     * @param couponId  优惠券id，为 0 时不传
     * @param orderType 订单类型
     * @param specialId 专享商品id
     * @param sizeId    规格id
     * @param num       数量
     * @param orderDesc 备注
     * @param callback  okhttp 响应回调
     */
    public static void createSeckill(int addressId, int couponId, int orderType, int specialId, int sizeId, int num, String orderDesc, Callback callback) {
        // A special order carries one size and quantity in place of a goods list.
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("addressId", addressId + "");
        // Same rule as create: no coupon field when couponId is 0.
        if (couponId != 0) {
            formBuilder.add("couponId", couponId + "");
        }
        formBuilder.add("orderType", orderType + "");
        formBuilder.add("specialId", specialId + "");
        formBuilder.add("sizeId", sizeId + "");
        formBuilder.add("num", num + "");
        formBuilder.add("userId", AuthManager.getId() + "");
        formBuilder.add("orderDesc", orderDesc);
        post(callback, "https://203.0.113.10/order/createForSpecial", formBuilder);
    }

    /**
     * 创建果树认领订单
     *
     * @param goodsList 商品列表 [{"num":..,"sizeId":..}]
     * @param orderDesc 备注
     * @param name      认领人
     * @param phone     手机号
     * @param callback  okhttp 响应回调
     */
    public static void createTree(String goodsList, String orderDesc, String name, String phone, Callback callback) {
        // A tree order takes no address or coupon. The claimant's name and phone go with it, and
        // none of the strings may be null.
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("goodsList", goodsList);
        formBuilder.add("orderDesc", orderDesc);
        formBuilder.add("name", name);
        formBuilder.add("phone", phone);
        formBuilder.add("userId", AuthManager.getId() + "");
        post(callback, "https://203.0.113.10/order/createTree", formBuilder);
    }

    /**
     * 全部订单
     *
     * @param current  页码
     * @param callback okhttp 响应回调
     */
    public static void getOrderList(int current, Callback callback) {
        // Both order lists use a fixed page size of 15.
        Map<String, String> params = new HashMap<>();
        params.put("current", current + "");
        params.put("size", "15");
        params.put("userId", AuthManager.getId() + "");
        get(callback, getUrl("https://203.0.113.10/order/user/allOrder", params));
    }

    /**
     * 售后订单
     *
     * @param current  页码
     * @param callback okhttp 响应回调
     */
    public static void getSaleOrderList(int current, Callback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("current", current + "");
        params.put("size", "15");
        params.put("userId", AuthManager.getId() + "");
        get(callback, getUrl("https://203.0.113.10/order/user/returnGoodsList", params));
    }
}
