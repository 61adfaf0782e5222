/*
 * Adapts an RxJava Subscriber so that each emitted item goes to onSuccessed and each error goes to
 * onFailed, with onFinshed called after either one. onCompleted does nothing, so a stream that
 * completes without emitting never reaches onFinshed. The progress and network-error hooks do
 * nothing unless a subclass overrides them.
 */
package com.evsatix.player.base2;

import rx.Subscriber;

/**
 * 订阅者：结果依次交给 onSuccessed / onFailed，随后调用 onFinshed。
 */

public abstract class ResultSubscriber<T> extends Subscriber<T> {

    @Override
    public abstract void onStart();

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        onFailed(e);
        onFinshed();
    }

    public abstract void onSuccessed(T t);

    public abstract void onFailed(Throwable err);

    public abstract void onFinshed();

    @Override
    public void onNext(T t) {
        onSuccessed(t);
        onFinshed();
    }

    /**
     * 下载进度更新
     */
    public void onProgress(long downloadSize, long total, float progress) {
    }

    public void onNetError(String error) {
    }
}
