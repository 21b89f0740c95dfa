/*
 * Base RxJava subscriber: onNext forwards each item to next, onComplete calls onFinish then
 * completed, and onError calls onFinish and logs the message but skips completed.
 */
package com.evvaren.frulttreez.base;

import cn.addapp.pickers.util.LogUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public abstract class MySubscriber<T> extends DisposableSubscriber<T> {

    public abstract void next(T t);

    public void completed() {

    }

    public void onFinish() {

    }

    @Override
    public void onComplete() {

        onFinish();
        completed();
    }

    @Override
    public void onError(Throwable t) {
        onFinish();
        LogUtils.error(t.getMessage());
    }

    @Override
    public void onNext(T t) {
        next(t);
    }
}
