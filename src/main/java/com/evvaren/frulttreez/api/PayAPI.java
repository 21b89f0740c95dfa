package com.evvaren.frulttreez.api;

import com.evvaren.frulttreez.manage.AuthManager;

import okhttp3.Callback;
import okhttp3.FormBody;

/**
 * 支付相关
 */
public class PayAPI extends API {

    /**
     * 余额支付
     *
     * @param orderId  订单号
     * @param callback okhttp 响应回调
     */
    public static void balancePay(String orderId, Callback callback) {
        // Only the balance payment also sends the signed-in user's id. The WeChat and Alipay
        // payments identify the order by orderId alone.
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("orderId", orderId);
        // The "" + prefix turns whatever AuthManager.getId() returns into its string form before
        // it is added to the form.
        formBuilder.add("userId", "" + AuthManager.getId());
        post(callback, "https://203.0.113.10/pay/payForAccount", formBuilder);
    }

    /**
     * 微信支付
     *
     * @param orderId  订单号
     * @param callback okhttp 响应回调
     */
    public static void wechatPay(String orderId, Callback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("orderId", orderId);
        post(callback, "https://203.0.113.10/pay/wxPay", formBuilder);
    }


    /**
     * 支付宝支付
     *
     * @param orderId  订单号
     * @param callback okhttp 响应回调
     */
    public static void alipayPay(String orderId, Callback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("orderId", orderId);
        post(callback, "https://203.0.113.10/pay/alipay", formBuilder);
    }


    /**
     * 充值微信支付
     *
     * @param orderId  订单号
     * @param callback okhttp 响应回调
     */
    public static void wechatSign(String orderId, Callback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("orderId", orderId);
        // Recharge requests go under /user/ rather than /pay/ and always carry type 1. alipaySign
        // builds the same two fields.
        formBuilder.add("type", "1");
        post(callback, "https://203.0.113.10/user/wxPay", formBuilder);
    }


    /**
     * 充值支付宝支付
     *
     * @param orderId  订单号
     * @param callback okhttp 响应回调
     */
    public static void alipaySign(String orderId, Callback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("orderId", orderId);
        formBuilder.add("type", "1");
        post(callback, "https://203.0.113.10/user/alipay", formBuilder);
    }

}
