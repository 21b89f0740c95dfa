package com.evvaren.frulttreez.api;

import android.text.TextUtils;

import com.evvaren.frulttreez.manage.AuthManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;

/**
 * 树相关
 */
public class TreeAPI extends API {

    /**
     * 获取推荐果树
     *
     * @param callback okhttp 响应回调
     */
    public static void getRecommendTree(Callback callback) {
        get(callback, "https://203.0.113.10/goods/findForRecommed");
    }

    /**
     * Takes no parameters and sends no user id, unlike the search and detail calls below.
     */
    public static void getTreeListByArea(Callback callback) {
        get(callback, "https://203.0.113.10/getTreeAreaList/getTreeListByArea");
    }

    /**
     * 条件搜索果树
     *
     * @param goodsName 名字
     * @param type      一级分类
     * @param rank      几月熟
     * @param current   第几页
     * @param size      一页数量
     * @param callback  okhttp 响应回调
     */
    public static void findShopByTypeId(String goodsName, int type, int rank, int current, int size, Callback callback) {
        // Optional filters are left out of the map rather than sent empty: goodsName when null or
        // empty, and rank when 0. userId, type and both paging values are always sent, so type 0
        // still goes out as "0". A HashMap gives getUrl no fixed key order.
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(goodsName)) {
            params.put("goodsName", goodsName);
        }
        params.put("userId", AuthManager.getId() + "");
        params.put("type", type + "");
        if (rank != 0) {
            params.put("rank", rank + "");
        }
        params.put("current", current + "");
        params.put("size", size + "");
        get(callback, getUrl("https://203.0.113.10/goods/findShopByTypeId", params));
    }

    /**
     * 商品详情
     *
     * @param goodsId  商品id
     * @param callback okhttp 响应回调
     */
    public static void findGoodsInfoById(int goodsId, Callback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId + "");
        params.put("userId", AuthManager.getId() + "");
        get(callback, getUrl("https://203.0.113.10/goods/findGoodsInfoById", params));
    }

    /**
     * 添加收藏
     *
     * @param goodsId  商品id
     * @param callback okhttp 响应回调
     */
    public static void collect(int goodsId, Callback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId + "");
        params.put("userId", AuthManager.getId() + "");
        get(callback, getUrl("https://203.0.113.10/collect/add", params));
    }

    /**
     * 收藏列表
     *
     * @param current  第几页
     * @param callback okhttp 响应回调
     */
    public static void collectList(int current, Callback callback) {
        get(callback, String.format("https://203.0.113.10/collect/getCollectListForGoods?userId=%s&current=%s&size=15", AuthManager.getId(), current));
    }

    /**
     * 查询规格
     *
     * @param goodsId  商品id
     * @param status   商品状态 (-1 时不传)
     * @param callback okhttp 响应回调
     */
    public static void showByGoodsId(int goodsId, int status, Callback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId + "");
        // -1 is the only value that means no status filter. Every other value, 0 included, is
        // sent.
        if (status != -1) {
            params.put("status", status + "");
        }
        get(callback, getUrl("https://203.0.113.10/goods/showByGoodsId", params));
    }

    /**
     * 获得专享果子树列表
     *
     * @param callback okhttp 响应回调
     */
    public static void getSpecialGoodsList(Callback callback) {
        // Posts with no form at all, so this list is not narrowed by user id or page.
        post(callback, "https://203.0.113.10/goods/userGetSpecialGoodsList");
    }

    /**
     * 获得专享果子树详情
     *
     * @param goodsId   果树id
     * @param sizeId    规格id
     * @param specialId 专享规格Id
     * @param callback  okhttp 响应回调
     */
    public static void getSpecialGoodsInfo(int goodsId, int sizeId, int specialId, Callback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId + "");
        params.put("sizeId", sizeId + "");
        params.put("specialId", specialId + "");
        get(callback, getUrl("https://203.0.113.10/goods/getSpecialGoodsInfo", params));
    }

    /**
     * 查询果子详情
     *
     * @param goodsId    果树id
     * @param sizeId     规格id
     * @param saleFruitId 销售果子id
     * @param callback okhttp 响应回调
     */
    public static void getFruitInfo(int goodsId, int sizeId, int saleFruitId, Callback callback) {
        Map<String, String> param = new HashMap<>();
        param.put("goodsId", goodsId + "");
        param.put("sizeId", sizeId + "");
        param.put("saleFruitId", saleFruitId + "");
        get(callback, getUrl("https://203.0.113.10/treeFruit/saleFruitInfo", param));
    }

    /**
     * 条件搜索果子
     *
     * @param current   第几页
     * @param callback okhttp 响应回调
     */
    public static void getSaleFrultList(int current, Callback callback) {
        // Unlike the other paged lists in this class, this one pages through a POST form rather
        // than query parameters. The page size is fixed at 15.
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("current", current + "");
        formBuilder.add("size", "15");
        post(callback, "https://203.0.113.10/treeFruit/saleFruitList", formBuilder);
    }

    /**
     * 查询我的果树标本
     * @param current 第几页
     * @param callback okhttp 响应回调
     */
    public static void getMyTreePrint(int current, Callback callback) {
        // The page size is fixed at 15, as in collectList. A caller working out whether another
        // page exists must compare against the same number.
        Map<String, String> param = new HashMap<>();
        param.put("userId", AuthManager.getId() + "");
        param.put("current", current+"");
        param.put("size", "15");
        get(callback, getUrl("https://203.0.113.10/treeFruit/getMyTreePrint", param));
    }

    /**
     * 查询果树区域
     *
     * @param callback okhttp 响应回调
     */
    public static void getTreeAreaList(Callback callback) {
        get(callback, "https://203.0.113.10/treeFruit/getTreeAreaList");
    }

    /**
     * 根据区域id查询果树
     *
     * @param areaId   区域id
     * @param callback okhttp 响应回调
     */
    public static void getTreeByAreaId(String areaId, Callback callback) {
        get(callback, String.format("https://203.0.113.10/treeFruit/getTreeByAreaId?areaId=%s", areaId));
    }

}
