/*
 * RxJava subscriber that reports the outcome of a link attempt on the receive activity. Each
 * emitted Boolean becomes a toast, using the link_success or link_fail string resource, and
 * completion is ignored.
 */
package com.evsatix.player.share.views.impl.activity;

import com.bfmovies.R;

import rx.Subscriber;

 class ShareReceivedLinkResultSubscriber extends Subscriber<Boolean> {
    final ShareReceivedActivityNew activity;

    ShareReceivedLinkResultSubscriber(ShareReceivedActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Boolean isSuccess) {
        showLinkResult(isSuccess);
    }

    /**
     * Runs once per emitted value, so an observable that emits several results shows several
     * toasts in a row.
     */
    public void showLinkResult(Boolean isSuccess){
        if(isSuccess) {
            activity.showToast(activity.getString(R.string.link_success));
        } else {
            activity.showToast(activity.getString(R.string.link_fail));
        }
    }
}
