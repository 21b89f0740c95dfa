/*
 * Uploads one image file as a multipart form with okhttp. When the store replies with success and
 * a key, it posts the full image URL on RxBus as an UpLoadBus. A failed request, a failed JSON
 * parse or an unsuccessful reply is toasted on the main thread instead. Callers get the result
 * only by subscribing to UpLoadBus.
 */
package com.evvaren.frulttreez.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evvaren.frulttreez.api.API;
import com.evvaren.frulttreez.base.BaseUrl;
import com.evvaren.frulttreez.bean.BaseResponse;
import com.evvaren.frulttreez.bus.UpLoadBus;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads an image file to the image store (BaseUrl.IMAGE_URL) and posts the stored image's URL
 * as an UpLoadBus on RxBus.
 */
public class UpLoadImageUtils {

    /**
     * One client is shared by all uploads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Sends the file as the multipart part "file". The store answers
     * {"code":200,"msg":"...","data":"<key>"}; the bus then carries BaseUrl.IMAGE_URL + key. A
     * failure is toasted.
     */
    public static void loadImage(Context context, String path) {
        // okhttp calls back on its own thread, so toasts are posted to the main looper.
        Handler handler = new Handler(Looper.getMainLooper());
        File file = new File(path);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        Request request = new Request.Builder().url(API.resolve(BaseUrl.IMAGE_URL)).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> ToastUtil.showShortToast("上传失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads the whole body as text; a parse error below leaves json null.
                String responseText = response.body().string();
                JSONObject json = null;
                try {
                    json = JSON.parseObject(responseText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Success needs a code equal to BaseResponse.SUCCESS and a present data value;
                // anything else counts as a failure.
                if (json == null || json.getIntValue("code") != BaseResponse.SUCCESS || json.getString("data") == null) {
                    handler.post(() -> ToastUtil.showShortToast("上传失败"));
                    return;
                }
                UpLoadBus bus = new UpLoadBus();
                bus.setKey(BaseUrl.IMAGE_URL + json.getString("data"));
                // Posted from okhttp's thread, so subscribers that touch views must switch to the
                // main thread.
                RxBus.getDefault().post(bus);
            }
        });
    }
}
