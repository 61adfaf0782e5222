/*
 * Sends a URL to the short-link endpoint and hands the reply to the caller's subscriber.
 * shortenUrl puts the URL into a JSON body and posts it through the PlayerService Retrofit
 * interface at ApiConstants.activeBaseUrl. The request runs on the IO scheduler, and the
 * subscriber is called on the Android main thread.
 */
package com.evsatix.player.player.models.impl;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.ShortUrlResponse;
import com.evsatix.player.common.ApiConstants;
import com.evsatix.player.player.api.PlayerService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.alibaba.fastjson.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Short link of a share URL (urlshortener/v1/url, body {"longUrl": url}).
 */
public class ShortUrlModel extends BaseModel implements com.evsatix.player.player.models.ShortUrlModel {
    private static final String API_KEY = "";

    @Override
    public void shortenUrl(String url, ResultSubscriber<ShortUrlResponse> subscriber) {
        JSONObject json = new JSONObject();
        json.put("longUrl", url);
        // A new PlayerService is created from the client's Retrofit on every call. The body is
        // sent with the application/json media type.
        getApiClient(ApiConstants.activeBaseUrl).getRetrofit().create(PlayerService.class)
                .shortenUrl(API_KEY, RequestBody.create(MediaType.parse("application/json"), json.toJSONString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
