package com.evvaren.frulttreez.api;

import com.evvaren.frulttreez.manage.AuthManager;

import okhttp3.Callback;
import okhttp3.FormBody;

/**
 * 论坛相关
 */
public class ForumAPI extends API {

    /**
     * 帖子列表，最新的在前
     *
     * @param callback okhttp 响应回调
     */
    public static void getWishList(Callback callback) {
        get(callback, "https://203.0.113.10/wish/list");
    }

    /**
     * 帖子的回复
     *
     * @param wishId   帖子id
     * @param callback okhttp 响应回调
     */
    public static void getReplyList(int wishId, Callback callback) {
        get(callback, String.format("https://203.0.113.10/wish/replyList?wishId=%s", wishId));
    }

    /**
     * 点赞
     *
     * @param wishId   帖子id
     * @param callback okhttp 响应回调
     */
    public static void fabulous(int wishId, Callback callback) {
        get(callback, String.format("https://203.0.113.10/wish/fabulous?wishId=%s&userId=%s", wishId, AuthManager.getId()));
    }

    /**
     * 发帖或回复
     *
     * @param title       标题
     * @param img         图片，逗号分割
     * @param content     内容
     * @param address     位置
     * @param wishId      回复的帖子id，发帖为 0
     * @param replyWishId 回复的回复id，直接回复帖子为 0
     * @param callback    okhttp 响应回调
     */
    public static void addWish(String title, String img, String content, String address, int wishId, int replyWishId, Callback callback) {
        // New posts, replies and replies to replies all use one endpoint. wishId 0 with
        // replyWishId 0 makes a new post.
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("userId", AuthManager.getId() + "");
        // FormBody rejects a null value, so pass "" for an empty title, image list, content or
        // address.
        formBuilder.add("title", title);
        formBuilder.add("img", img);
        formBuilder.add("content", content);
        formBuilder.add("address", address);
        formBuilder.add("wishId", wishId + "");
        formBuilder.add("replyWishId", replyWishId + "");
        post(callback, "https://203.0.113.10/wish/add", formBuilder);
    }
}
