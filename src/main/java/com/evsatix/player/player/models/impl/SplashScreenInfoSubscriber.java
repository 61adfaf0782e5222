/*
 * Prefetches the splash screen. On a "1000" response it takes the screenInfo object from the data
 * JSON. If that object differs from the cached JSON by id or update time, it downloads the image
 * and, once the download succeeds, stores the raw screenInfo JSON under the model's cache key.
 * Errors are only printed, and no callback is told of any outcome.
 */
package com.evsatix.player.player.models.impl;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.bean.Result;
import com.evsatix.player.bean.SplashScreenBean;
import com.evsatix.player.cache.LocalCache;
import com.evsatix.player.utils.json.JsonUtils;

import rx.Subscriber;

class SplashScreenInfoSubscriber extends Subscriber {
    final SplashScreenModel model;

    final String cachedJson;

    final Activity activity;

    final LocalCache localCache;

    SplashScreenInfoSubscriber(SplashScreenModel model, String cachedJson, Activity activity, LocalCache localCache) {
        this.model = model;
        this.cachedJson = cachedJson;
        this.activity = activity;
        this.localCache = localCache;
    }


    @Override
    public void onNext(Object obj) {
        handleScreenInfo((Result) obj);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable th) {
        th.printStackTrace();
    }

    public void handleScreenInfo(Result result) {
        if (result != null && result.getCode().equals(String.valueOf(1000))) {
            JSONObject parseObject = JSONObject.parseObject(result.getData());
            if (parseObject.containsKey("screenInfo")) {
                Object obj = parseObject.get("screenInfo");
                if (obj != null) {
                    // toString writes the JSON object back out as text; this string is what gets
                    // cached and compared on a later run.
                    String obj2 = obj.toString();
                    SplashScreenBean splashScreenBean = (SplashScreenBean) JsonUtils.fromJson(obj2, SplashScreenBean.class);
                    // only download when the cached entry differs from the server's
                    boolean z = true;
                    if (this.cachedJson != null) {
                        SplashScreenBean fromJson = JsonUtils.fromJson(this.cachedJson, SplashScreenBean.class);
                        // Example: cached id "a" with updateTime 5 against server id "a" with
                        // updateTime 5 skips the download, while any other id or time triggers it.
                        // With no cached JSON the download always runs.
                        if (fromJson.getId().equals(splashScreenBean.getId()) && fromJson.getUpdateTime() == splashScreenBean.getUpdateTime()) {
                            z = false;
                        }
                    }
                    if (z && splashScreenBean != null) {
                        String imageUrl = splashScreenBean.getImageUrl();
                        if (StringUtils.isNotEmpty((Object) imageUrl)) {
                            boolean downloadImage = this.model.downloadImage(imageUrl, this.activity);
                            // The cache is written only after a successful download, so the next
                            // comparison still sees the old entry if the image failed.
                            if (this.localCache != null && downloadImage) {
                                this.localCache.put(this.model.cacheKey, obj2);
                            }
                        }
                    }
                }
            }
        }
    }
}
