package com.evvaren.frulttreez.api;

import okhttp3.Callback;

/**
 * 首页相关
 */
public class HomeAPI extends API {

    /**
     * 查询全部商品分类
     *
     * @param callback okhttp 响应回调
     */
    public static void findAllGoodsType(Callback callback) {
        get(callback, "https://203.0.113.10/goods/findAllGoodsType");
    }
}
