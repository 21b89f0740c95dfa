package com.evvaren.frulttreez.api;

import com.evvaren.frulttreez.manage.AuthManager;

import okhttp3.Callback;
import okhttp3.FormBody;

/**
 * 购物车相关
 */
public class CartAPI extends API {

    /**
     * 查询购物车
     *
     * @param callback okhttp 响应回调
     */
    public static void getCartList(Callback callback) {
        get(callback, String.format("https://203.0.113.10/shoppingCart/list?userId=%s", AuthManager.getId()));
    }

    /**
     * 加入购物车
     *
     * @param goodsId  商品id
     * @param sizeId   规格id
     * @param num      数量
     * @param callback okhttp 响应回调
     */
    public static void addCart(int goodsId, int sizeId, int num, Callback callback) {
        // All numbers go as decimal strings, and the user id is read from AuthManager at call
        // time.
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("userId", AuthManager.getId() + "");
        formBuilder.add("goodsId", goodsId + "");
        formBuilder.add("sizeId", sizeId + "");
        formBuilder.add("num", num + "");
        post(callback, "https://203.0.113.10/shoppingCart/add", formBuilder);
    }

    /**
     * 修改购物车数量，数量为 0 时删除
     *
     * @param cartId   购物车id
     * @param num      数量
     * @param callback okhttp 响应回调
     */
    public static void getCartEdit(int cartId, int num, Callback callback) {
        // Per the doc, a num of 0 removes the line on the server. No range check is made here, so
        // any int is sent unchanged.
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("cartId", cartId + "");
        formBuilder.add("num", num + "");
        post(callback, "https://203.0.113.10/shoppingCart/edit", formBuilder);
    }

    /**
     * 批量删除
     *
     * @param ids      购物车id集合，逗号分割
     * @param callback okhttp 响应回调
     */
    public static void delMore(String ids, Callback callback) {
        // ids is sent exactly as given, e.g. "3,7,12". Nothing is split or trimmed, and an empty
        // string sends an empty field.
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("ids", ids);
        post(callback, "https://203.0.113.10/shoppingCart/delMore", formBuilder);
    }
}
