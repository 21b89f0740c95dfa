package com.evvaren.frulttreez.api;

import com.evvaren.frulttreez.manage.AuthManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;

/**
 * 用户相关
 */
public class UserAPI extends API {

    /**
     * 登录
     *
     * @param account  账号
     * @param password 密码
     * @param callback okhttp 响应回调
     */
    public static void login(String account, String password, Callback callback) {
        // The sign-in, binding, registration, password and editUser calls pass false as an extra
        // argument to post, and the rest of the class uses the three-argument form. The register
        // and login SMS code requests also pass false to get, but findPasswordCode does not.
        FormBody.Builder formBuilder = new FormBody.Builder();
        // The account goes out under the key phone, as in every account call in this class.
        formBuilder.add("phone", account);
        formBuilder.add("password", password);
        post(callback, "https://203.0.113.10/user/login", formBuilder, false);
    }

    /**
     * 手机号码登录
     *
     * @param account  账号
     * @param code     验证码
     * @param callback okhttp 响应回调
     */
    public static void loginPhone(String account, String code, Callback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("phone", account);
        formBuilder.add("code", code);
        post(callback, "https://203.0.113.10/user/loginByCode", formBuilder, false);
    }

    /**
     * 开放平台登录
     *
     * @param token     token
     * @param tokenType qq/wechat
     * @param callback  okhttp 响应回调
     */
    public static void loginByToken(String token, int tokenType, Callback callback) {
        // tokenType is sent here as its number. The six-argument register instead turns it into a
        // choice of field name.
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("token", token);
        formBuilder.add("tokenType", tokenType + "");
        post(callback, "https://203.0.113.10/user/loginByToken", formBuilder, false);
    }

    /**
     * 绑定账号
     *
     * @param token     token
     * @param tokenType qq/wechat
     * @param phone     手机号
     * @param password  密码
     * @param callback  okhttp 响应回调
     */
    public static void bind(String token, int tokenType, String phone, String password, Callback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("token", token);
        formBuilder.add("tokenType", tokenType + "");
        formBuilder.add("phone", phone);
        formBuilder.add("password", password);
        post(callback, "https://203.0.113.10/user/bindAccount", formBuilder, false);
    }

    /**
     * 获取注册验证码
     *
     * @param account  账号
     * @param callback okhttp 响应回调
     */
    public static void registerCode(String account, Callback callback) {
        get(callback, String.format("https://203.0.113.10/sms/sendByRegister?phone=%s", account), false);
    }

    /**
     * 获取登录验证码
     *
     * @param account  账号
     * @param callback okhttp 响应回调
     */
    public static void loginCode(String account, Callback callback) {
        get(callback, String.format("https://203.0.113.10/sms/sendByCodeLogin?phone=%s", account), false);
    }

    /**
     * 注册
     *
     * @param account  账号
     * @param code     验证码
     * @param password 密码
     * @param callback okhttp 响应回调
     */
    public static void register(String account, String code, String password, Callback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("phone", account);
        formBuilder.add("code", code);
        formBuilder.add("password", password);
        post(callback, "https://203.0.113.10/user/register", formBuilder, false);
    }

    /**
     * 绑定账号
     *
     * @param token     token
     * @param tokenType 0 qq, 1 wechat
     * @param account   手机号
     * @param code      验证码
     * @param password  密码
     * @param callback  okhttp 响应回调
     */
    public static void register(String token, int tokenType, String account, String code, String password, Callback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("phone", account);
        formBuilder.add("code", code);
        formBuilder.add("password", password);
        // tokenType 0 sends the token as qqToken, and 1 sends it as wxToken. Any other value sends
        // no token at all, so the request becomes a plain phone registration to the same endpoint
        // as the three-argument register.
        if (tokenType == 0) {
            formBuilder.add("qqToken", token);
        } else if (tokenType == 1) {
            formBuilder.add("wxToken", token);
        }
        post(callback, "https://203.0.113.10/user/register", formBuilder, false);
    }

    /**
     * 获取找回密码验证码
     *
     * @param account  账号
     * @param callback okhttp 响应回调
     */
    public static void findPasswordCode(String account, Callback callback) {
        get(callback, String.format("https://203.0.113.10/sms/sendByFind?phone=%s", account));
    }

    /**
     * 不知道密码找回密码
     *
     * @param account  账号
     * @param code     验证码
     * @param password 密码
     * @param callback okhttp 响应回调
     */
    public static void findPassword(String account, String code, String password, Callback callback) {
        // Both password flows identify the user by phone. This one proves it with an SMS code, and
        // updatePassword uses the old password instead.
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("phone", account);
        formBuilder.add("code", code);
        formBuilder.add("password", password);
        post(callback, "https://203.0.113.10/user/editPassword", formBuilder, false);
    }

    /**
     * 知道密码修改密码
     *
     * @param account     账号
     * @param password    密码
     * @param newPassword 新密码
     * @param callback    okhttp 响应回调
     */
    public static void updatePassword(String account, String password, String newPassword, Callback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("phone", account);
        formBuilder.add("password", password);
        formBuilder.add("newPassword", newPassword);
        post(callback, "https://203.0.113.10/user/editPasswordByOld", formBuilder, false);
    }

    /**
     * 查询用户信息
     *
     * @param callback okhttp 响应回调
     */
    public static void getUserInfo(Callback callback) {
        get(callback, String.format("https://203.0.113.10/user/getInfo?userId=%s", AuthManager.geteAuth().getAccess_id()));
    }

    /**
     * 修改用户信息
     *
     * @param headImg  头像
     * @param nickName 昵称
     * @param gender   性别
     * @param callback 回调
     */
    public static void editUser(String headImg, String nickName, String gender, Callback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        // All four fields are always sent; none is skipped when null or empty. The id here comes
        // from AuthManager.getId(), whereas getUserInfo reads geteAuth().getAccess_id().
        formBuilder.add("userId", AuthManager.getId() + "");
        formBuilder.add("headImg", headImg);
        formBuilder.add("nickName", nickName);
        formBuilder.add("gender", gender);
        post(callback, "https://203.0.113.10/user/edit", formBuilder, false);
    }

    /**
     * 查询答案
     *
     * @param callback 回调
     */
    public static void getAnswer(Callback callback) {
        get(callback, "https://203.0.113.10/user/getAnswerTypeList");
    }

    /**
     * 生成TCode
     *
     * @param callback 回调
     */
    public static void getCreateTCode(Callback callback) {
        get(callback, String.format("https://203.0.113.10/user/createTCode?userId=%s", AuthManager.getId()));
    }

    /**
     * 查询服务电话
     *
     * @param callback 回调
     */
    public static void getServivePhone(Callback callback) {
        get(callback, String.format("https://203.0.113.10/dictionary/getByCode?code=%s", "service_phone"));
    }

    /**
     * 查询运费
     *
     * @param callback 回调
     */
    public static void getFreight(Callback callback) {
        get(callback, String.format("https://203.0.113.10/dictionary/getByCode?code=%s", "freight"));
    }

    /**
     * 查询包邮规则
     *
     * @param callback 回调
     */
    public static void getPackage(Callback callback) {
        get(callback, String.format("https://203.0.113.10/dictionary/getByCode?code=%s", "free_shipping"));
    }

    /**
     * 反馈意见
     *
     * @param content  内容
     * @param callback 回调
     */
    public static void feedBack(String content, Callback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("userId", AuthManager.getId() + "");
        formBuilder.add("content", content);
        post(callback, "https://203.0.113.10/dictionary/feedbackAdd", formBuilder);
    }


    /**
     * 版本更新
     *
     * @param callback 回调
     */
    public static void update(Callback callback) {
        // osType and appType are fixed constants, so every request sends the same pair.
        Map<String, String> params = new HashMap<>();
        params.put("osType", "0");
        params.put("appType", "3");
        get(callback, getUrl("https://203.0.113.10/version/show", params));
    }

    /**
     * 查询资金记录
     *
     * @param current  页码
     * @param callback 回调
     */
    public static void getRecord(int current, Callback callback) {
        // The paged history lists in this class share a fixed page size of 15 and always send the
        // signed-in user's id. getMessage is the exception and sends no user id.
        Map<String, String> params = new HashMap<>();
        params.put("current", current + "");
        params.put("size", "15");
        params.put("userId", AuthManager.getId() + "");
        get(callback, getUrl("https://203.0.113.10/user/getUserMoneyLog", params));
    }

    /**
     * 添加浏览记录
     *
     * @param goodsId  商品id
     * @param callback 响应回调
     */
    public static void addFoot(int goodsId, Callback callback) {
        // Each call posts a new request; nothing here skips a goods id that was already recorded.
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("userId", AuthManager.getId() + "");
        formBuilder.add("goodsId", goodsId + "");
        post(callback, "https://203.0.113.10/user/addMyFootPrint", formBuilder);
    }


    /**
     * 查询浏览记录
     *
     * @param current  第几页
     * @param callback 响应回调
     */
    public static void getFoot(int current, Callback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("current", current + "");
        params.put("size", "15");
        params.put("userId", AuthManager.getId() + "");
        get(callback, getUrl("https://203.0.113.10/user/getMyFootPrint", params));
    }


    /**
     * 商品评价
     *
     * @param orderId        订单id
     * @param goodsId        商品id
     * @param goodsStartNum  商品评分
     * @param goodsDescNum   服务评分
     * @param goodsServerNum 物流评分
     * @param content        评价内容
     * @param img            图片
     * @param status         状态
     * @param callback       响应回调
     */
    public static void evalute(String orderId, String goodsId, int goodsStartNum, int goodsDescNum,
                               int goodsServerNum, String content, String img, int status, Callback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        // Every value is joined with "", so a null orderId, goodsId, content or img is sent as the
        // text "null". The three scores go out as plain integers with no range check here.
        formBuilder.add("userId", AuthManager.getId() + "");
        formBuilder.add("orderId", orderId + "");
        formBuilder.add("goodsId", goodsId + "");
        formBuilder.add("goodsStartNum", goodsStartNum + "");
        formBuilder.add("goodsDescNum", goodsDescNum + "");
        formBuilder.add("goodsServerNum", goodsServerNum + "");
        formBuilder.add("content", content + "");
        formBuilder.add("img", img + "");
        formBuilder.add("status", status + "");
        post(callback, "https://203.0.113.10/evaluate/add", formBuilder);
    }

    /**
     * 创建下单兑换
     *
     * @param money    钱
     * @param callback 响应回调
     */
    public static void getExcharge(Double money, Callback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("userId", AuthManager.getId() + "");
        // money + "" uses Double's string form, so 100 goes out as "100.0" and a null Double as
        // "null".
        formBuilder.add("money", money + "");
        post(callback, "https://203.0.113.10/user/createTopAccountLog", formBuilder);
    }

    /**
     * 申请提现
     *
     * @param bankId   id
     * @param money    钱
     * @param callback 响应回调
     */
    public static void applyWithdraw(int bankId, String money, Callback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("userId", AuthManager.getId() + "");
        formBuilder.add("bankId", bankId + "");
        // money is a String and is sent exactly as the caller formatted it, unlike the Double
        // taken by getExcharge.
        formBuilder.add("money", money);
        post(callback, "https://203.0.113.10/userApply/add", formBuilder);
    }

    /**
     * 删除用户足迹
     *
     * @param ids      id集合，逗号分割
     * @param callback 响应回调
     */
    public static void delFoot(String ids, Callback callback) {
        // ids goes straight into the query string, e.g. "3,7,12", while the DELETE itself carries
        // an empty form body.
        delete(callback, String.format("https://203.0.113.10/user/delFootPrint?ids=%s", ids), new FormBody.Builder());
    }

    /**
     * 查询推广提成
     *
     * @param current  页码
     * @param callback 响应回调
     */
    public static void getUserInviteMoneyLog(int current, Callback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("current", current + "");
        params.put("size", "15");
        params.put("userId", AuthManager.getId() + "");
        get(callback, getUrl("https://203.0.113.10/user/getUserInviteMoneyLog", params));
    }
    /**
     *查询充值扣费记录
     * @param current  页码
     * @param callback 响应回调
     */
    public static void getUserInMoneyLog(int current, Callback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("current", current + "");
        params.put("size", "15");
        params.put("userId", AuthManager.getId() + "");
        get(callback, getUrl("https://203.0.113.10/user/getUserInMoneyLog", params));
    }

    /**
     * 查询消息
     *
     * @param current  页码
     * @param callback 响应回调
     */
    public static void getMessage(int current, Callback callback) {
        // Unlike the other paged lists, no user id is sent.
        Map<String, String> params = new HashMap<>();
        params.put("current", current + "");
        params.put("size", "15");
        get(callback, getUrl("https://203.0.113.10/message/list", params));
    }
}
