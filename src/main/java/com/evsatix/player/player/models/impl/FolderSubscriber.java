/*
 * Result subscriber that ignores values and completion and only prints the stack trace of any
 * error. The model passed to its constructor is only stored.
 */
package com.evsatix.player.player.models.impl;

import com.evsatix.player.bean.Result;

import rx.Subscriber;

class FolderSubscriber extends Subscriber<Result> {
    final DeviceModelImpl model;

    FolderSubscriber(DeviceModelImpl model) {
        this.model = model;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(Result result) {
    }
}
