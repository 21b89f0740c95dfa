/*
 * Bridges okhttp's background callbacks to the UI thread. Each response body is parsed with
 * fastjson into the class given to the constructor. One Runnable posted to the shared main-thread
 * handler then either calls success, shows a parse-failure toast or shows the server's message,
 * and calls onFinish last. Network failures take the same route with their own toast.
 */
package com.evvaren.frulttreez.manage;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.evvaren.frulttreez.bean.BaseResponse;
import com.evvaren.frulttreez.utils.ToastUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * An okhttp callback that parses the answer into T and hands it over on the main thread: success on
 * a success code, the server's message as a toast otherwise, and onFinish after either.
 */
public abstract class BaseUICallBack<T extends BaseResponse> implements Callback {

    /**
     * Shared by every callback and bound to the main looper, so each posted Runnable runs on the
     * UI thread and success and onFinish may touch views.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Needed at runtime because T is erased; fastjson builds an instance of exactly this class.
     */
    private final Class<T> clazz;

    public BaseUICallBack(Class<T> clazz) {
        this.clazz = clazz;
    }

    public abstract void success(T response);

    /**
     * Runs last, on the UI thread, after every outcome handled here; subclasses override it to
     * stop progress or refresh indicators.
     */
    public void onFinish() {

    }

    @Override
    public void onFailure(Call call, IOException e) {
        handler.post(() -> {
            ToastUtil.showShortToast("网络连接失败");
            onFinish();
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        T t;
        try {
            t = JSON.parseObject(response.body().string(), clazz);
        } catch (RuntimeException e) {
            t = null;
        } finally {
            response.close();
        }
        final T result = t;
        handler.post(() -> {
            try {
                if (result == null) {
                    ToastUtil.showShortToast("数据解析失败");
                } else if (result.getCode() == BaseResponse.SUCCESS) {
                    success(result);
                } else {
                    ToastUtil.showShortToast(result.getMsg());
                }
            } finally {
                onFinish();
            }
        });
    }
}
