/*
 * Drives the send screen's UI while the transfer network is set up: a loading message on
 * subscribe, then the retry view and a failure toast on error, or the header and wave animation on
 * success.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

import com.bfmovies.R;
import com.evsatix.player.bean.ReceivedBean;

import rx.Subscriber;

class ReceiveResultSubscriber extends Subscriber<ReceivedBean>{
    final ShareSendActivityNew activity;

    ReceiveResultSubscriber(ShareSendActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs before any item arrives, so the loading message covers the whole setup.
        activity.progressHud.showLoading(activity.getString(R.string.createing_tranfer_network));
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.setReDoVisibility(View.VISIBLE);
        activity.setHeaderVisibility(View.GONE);
        activity.setWaveVisible(false);
        activity.progressHud.dismiss();
        activity.showToast(activity.getString(R.string.create_network_fail));
    }

    @Override
    public void onNext(ReceivedBean bean) {
        // Each value undoes the error layout, so a retry that succeeds restores the normal view.
        activity.setReDoVisibility(View.GONE);
        activity.setHeaderVisibility(View.VISIBLE);
        activity.setWaveVisible(true);
        activity.progressHud.dismiss();
    }
}
