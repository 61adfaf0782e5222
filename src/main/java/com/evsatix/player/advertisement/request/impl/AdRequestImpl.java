package com.evsatix.player.advertisement.request.impl;

import com.evsatix.player.advertisement.bean.inmobiapi.request.InMobiNativeApi;
import com.evsatix.player.advertisement.bean.inmobiapi.response.BannerAdResponse;
import com.evsatix.player.advertisement.bean.protocol2.InStream;
import com.evsatix.player.advertisement.request.AdRequester2;
import com.evsatix.player.base2.ResultSubscriber;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * InMobi ads (in-stream and banner). InMobi is an ad service: nothing is sent, every request answers
 * no fill (an empty response) on the main thread.
 */
public class AdRequestImpl implements AdRequester2 {

    @Override
    public void requestAd(ResultSubscriber<InStream> subscriber) {
        AdRequestImpl.<InStream>noFill().subscribe(subscriber);
    }

    public void request(Map<String, String> headers, InMobiNativeApi bannerApi, ResultSubscriber<BannerAdResponse> subscriber) {
        AdRequestImpl.<BannerAdResponse>noFill().subscribe(subscriber);
    }

    private static <T> Observable<T> noFill() {
        return Observable.<T>just(null).observeOn(AndroidSchedulers.mainThread());
    }
}
