package com.evsatix.player.advertisement.manager;

import com.evsatix.player.base2.ResultSubscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Facebook Audience Network slots: tells the slot, on the main thread, that it may request its ad.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public void loadBannerAd(String placementId, ResultSubscriber<Boolean> subscriber) {
        allow(subscriber);
    }

    public void loadNativeAd(String placementId, ResultSubscriber<Boolean> subscriber) {
        allow(subscriber);
    }

    private void allow(ResultSubscriber<Boolean> subscriber) {
        Observable.just(true).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
