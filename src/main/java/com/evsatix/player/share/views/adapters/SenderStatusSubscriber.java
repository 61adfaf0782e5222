/*
 * Receives sender status results from an Rx stream and writes each one into the adapter at the
 * index it carries; completion and errors are ignored.
 */
package com.evsatix.player.share.views.adapters;

import com.evsatix.player.bean.SenderStatusResult;

import rx.Subscriber;

class SenderStatusSubscriber extends Subscriber {
    final WaitSendAdapter owner;

    SenderStatusSubscriber(WaitSendAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {
        handleResult((SenderStatusResult) o);
    }


    public void handleResult(SenderStatusResult result) {
        // Null results are dropped without touching the adapter.
        if (result != null) {
            owner.replaceAt(result.getIndex(), result.getSendTaskModel());
        }
    }

}
