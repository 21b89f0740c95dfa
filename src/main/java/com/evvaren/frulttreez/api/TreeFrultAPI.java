package com.evvaren.frulttreez.api;

import com.evvaren.frulttreez.manage.AuthManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;

/**
 * Where a method takes userId as a parameter, that value is sent as given. Elsewhere the id, when
 * one is sent, comes from AuthManager.getId().
 */
public class TreeFrultAPI extends API {

    /**
     * 根据用户和产区查询我的果树本
     *
     * @param userId   用户id
     * @param areaId   区域id
     * @param callback okhttp 响应回调
     */
    public static void getMyTreeListByAreaId(long userId, int areaId, Callback callback) {
        // userId is a long here, while the other methods take int ids. userId + "" keeps the full
        // long value.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId + "");
        params.put("areaId", areaId + "");
        get(callback, getUrl("https://203.0.113.10/treeFruit/getMyTreeListByAreaId", params));
    }

    /**
     * 查询好友列表
     *
     * @param current  第几页
     * @param areaId   产区id
     * @param callback okhttp 响应回调
     */
    public static void getFriendList(int current, int areaId, int type, Callback callback) {
        // All five parameters are always present, and the page size is fixed at 15. type is sent
        // exactly as given, with no check of its value.
        Map<String, String> params = new HashMap<>();
        params.put("userId", AuthManager.getId() + "");
        params.put("current", current+"");
        params.put("size","15");
        params.put("areaId", areaId + "");
        params.put("type", type + "");
        get(callback, getUrl("https://203.0.113.10/treeFruit/getMyFriendsList", params));
    }

    /**
     * 果树摘取接口
     *
     * @param userId   用户id
     * @param treeId   果树Id
     * @param callback okhttp 响应回调
     */
    public static void getDynamicMore(int userId, int treeId, Callback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId + "");
        params.put("treeId", treeId + "");
        get(callback, getUrl("https://203.0.113.10/treeFruit/getTreeTakeMore", params));
    }

    /**
     * 查寻用户信息，搜索用户
     *
     * @param searchString 搜索串
     * @param callback     okhttp 响应回调
     */
    public static void searchUser(String searchString, Callback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("searchString", searchString);
        get(callback, getUrl("https://203.0.113.10/treeFruit/searchUserInfo", params));
    }

    /**
     * 添加好友
     *
     * @param userTwoId userTwoId
     * @param callback  okhttp 响应回调
     */
    public static void addFriend(int userTwoId, Callback callback) {
        // userOneId is always the signed-in user; only userTwoId comes from the caller.
        Map<String, String> params = new HashMap<>();
        params.put("userOneId", AuthManager.getId() + "");
        params.put("userTwoId", userTwoId + "");
        get(callback, getUrl("https://203.0.113.10/treeFruit/addFriends", params));
    }

    /**
     * 摘取果子
     *
     * @param userTreeId 果树id
     * @param version    果树版本号  查询树的时候返回
     * @param callback   okhttp 响应回调
     */
    public static void takeFruit(int userTreeId, int version, Callback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("userTreeId", userTreeId + "");
        formBuilder.add("version", version + "");
        // The signed-in user's id is added here, so callers pass only the tree id and its version.
        formBuilder.add("userId", AuthManager.getId()+"");
        post(callback, "https://203.0.113.10/treeFruit/takeFruit", formBuilder);
    }

    /**
     * 卖出操作
     *
     * @param userFruitAccountId 果子id
     * @param goodsId            树id
     * @param sizeId             规格id
     * @param fruitNum           果子数量
     * @param callback           okhttp 响应回调
     */
    public static void saleFrult(int userFruitAccountId, int goodsId, int sizeId, double fruitNum, Callback callback) {
        // fruitNum + "" uses Double's string form. 3 is sent as "3.0" and 0.5 as "0.5", and values
        // of 10,000,000 or more switch to exponent form such as "1.0E7". zengFrendsFruit and
        // sendFrendsFruit format fruitNum the same way.
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("userFruitAccountId", userFruitAccountId + "");
        formBuilder.add("goodsId", goodsId + "");
        formBuilder.add("sizeId", sizeId + "");
        formBuilder.add("fruitNum", fruitNum + "");
        post(callback, "https://203.0.113.10/treeFruit/saleFruit", formBuilder);
    }

    /**
     * 树是否可以摘取查询
     *
     * @param userTreeIds 树id集合
     * @param userId      用户id
     * @param callback    okhttp 响应回调
     */
    public static void getTreeCanTake(String userTreeIds, int userId, Callback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId + "");
        // userTreeIds + "" turns a null value into the text "null" instead of leaving the
        // parameter out.
        params.put("userTreeIds", userTreeIds + "");
        get(callback, getUrl("https://203.0.113.10/treeFruit/getTreeCanTake", params));
    }


    /**
     * 果子标本
     *
     * @param current 第几页
     */
    public static void getMyFruitPrint(int current, Callback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", AuthManager.getId() + "");
        params.put("current", current + "");
        params.put("size", "15");
        get(callback, getUrl("https://203.0.113.10/treeFruit/getMyFruitPrint", params));
    }

    /**
     * 赠送果子
     *
     * @param userFruitAccountId 果子id
     * @param userId             用户id
     * @param fruitNum           果子数量
     * @param callback           okhttp 响应回调
     */
    public static void zengFrendsFruit(int userFruitAccountId, int userId, double fruitNum, Callback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("userFruitAccountId", userFruitAccountId + "");
        formBuilder.add("userId", userId + "");
        formBuilder.add("fruitNum", fruitNum + "");
        post(callback, "https://203.0.113.10/treeFruit/zengFrendsFruit", formBuilder);
    }

    /**
     * 快递
     *
     * @param userFruitAccountId 果子id
     * @param userId             用户id
     * @param fruitNum           果子数量
     * @param callback           okhttp 响应回调
     */
    public static void sendFrendsFruit(int userFruitAccountId, int userId, double fruitNum, Callback callback) {
        // Sends the same three fields as zengFrendsFruit; only the endpoint differs.
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("userFruitAccountId", userFruitAccountId + "");
        formBuilder.add("userId", userId + "");
        formBuilder.add("fruitNum", fruitNum + "");
        post(callback, "https://203.0.113.10/treeFruit/expressFruit", formBuilder);
    }

    /**
     * 创建销售果子订单
     *
     * @param addressId    地址id
     * @param couponId     优惠券id，为 0 时不传
     * @param goodsList    商品列表
     * @param saleFruitId  果子id
     * @param orderDesc    说明
     */
    public static void createSaleFruit(int addressId, int couponId, String goodsList, int saleFruitId, String orderDesc, Callback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("addressId", addressId + "");
        if (couponId != 0) {
            formBuilder.add("couponId", couponId + "");
        }
        // goodsList + "" sends a null list as the text "null". orderDesc below is added as given,
        // so a null description reaches the builder unchanged.
        formBuilder.add("goodsList", goodsList + "");
        formBuilder.add("userId", AuthManager.getId() + "");
        formBuilder.add("saleFruitId", saleFruitId + "");
        // orderType is fixed at 5 for every order this method creates.
        formBuilder.add("orderType", "5");
        formBuilder.add("orderDesc", orderDesc);
        post(callback, "https://203.0.113.10/treeFruit/createSaleFruit", formBuilder);
    }

    /**
     * 根据快递id查询果子
     *
     * @param accountId  快递id
     * @param callback   okhttp 响应回调
     */
    public static void getFruitInfo(int accountId, Callback callback) {
        get(callback, String.format("https://203.0.113.10/treeFruit/getFruitInfo?accountId=%s", accountId));
    }

    /**
     * 接受或者拒绝好友赠送的果子
     *
     * @param expressFruitId 赠送果子id
     * @param status         状态
     * @param callback       okhttp 响应回调
     */
    public static void fruitCheck(int expressFruitId, int status, Callback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("expressFruitId", expressFruitId+"");
        // status is sent exactly as passed; this method does not limit it to particular values.
        formBuilder.add("status", status+"");
        post(callback, "https://203.0.113.10/treeFruit/expressFruitCheckOrCancel", formBuilder);
    }

    /**
     * 摘取码查询交易数据
     * @param takeNum 摘取码
     * @param callback  okhttp 响应回调
     */
    public static void trade(String takeNum, Callback callback){
        FormBody.Builder formBuilder = new FormBody.Builder();
        // takeNum + "" sends a null code as the text "null".
        formBuilder.add("takeNum",takeNum+"");
        post(callback, "https://203.0.113.10/order/io/getTradeByTakeNum", formBuilder);
    }
}
