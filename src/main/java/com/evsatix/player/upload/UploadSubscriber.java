package com.evsatix.player.upload;

import com.evsatix.player.process.ProcessCallback;

import rx.Subscriber;

/**
 * Passes an upload's outcome to a ProcessCallback: the URL on success, the error message on
 * failure, and onFinish in both cases. A null callback makes every event a no-op.
 */
class UploadSubscriber extends Subscriber<String> {
    final ProcessCallback callback;

    UploadSubscriber(ProcessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(String url) {
        if (callback != null) {
            callback.onResult(url);
        }
    }

    @Override
    public void onCompleted() {
        if (callback != null) {
            callback.onFinish();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (callback != null) {
            callback.onError(e.getMessage());
            // RxJava ends a stream with either onCompleted or onError, never both, so onFinish
            // must also be called here.
            callback.onFinish();
        }
    }
}
