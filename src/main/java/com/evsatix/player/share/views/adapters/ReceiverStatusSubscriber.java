/*
 * Consumes status results from an Rx stream and writes each result's task model into the adapter
 * at the index the result carries; completion and errors trigger nothing.
 */
package com.evsatix.player.share.views.adapters;

import android.util.Log;

import com.evsatix.player.bean.ReceviverStatusResult;

import rx.Subscriber;

/**
 * Subscriber that refreshes a task row for each received status result.
 */
class ReceiverStatusSubscriber extends Subscriber {

    final ReceiveTaskAdapter adapter;

    ReceiverStatusSubscriber(ReceiveTaskAdapter adapter) {
        this.adapter = adapter;
    }

    @Override public void onCompleted() {
    }

    @Override public void onError(Throwable throwable) {
    }

    @Override public void onNext(Object value) {
        handleResult((ReceviverStatusResult) value);
    }

    public void handleResult(ReceviverStatusResult result) {
        // Null results are skipped; otherwise the status byte is logged as an int before the row
        // is replaced.
        if(result != null) {
            Log.i("eee", "onNext status =" + (int) result.getReceiveTaskModel().getStatus());
            adapter.set(result.getIndex(), result.getReceiveTaskModel());
        }
    }
}
