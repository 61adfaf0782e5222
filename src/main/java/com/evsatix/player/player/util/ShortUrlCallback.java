/*
 * Subscriber for a short URL request. On every outcome it first calls onShareStart to end the
 * loading state. It then shares the short URL and caches it under cacheKey, or shares fallbackUrl
 * when the id is empty or the request failed.
 */
package com.evsatix.player.player.util;

import android.app.Activity;
import android.text.TextUtils;

import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.ShortUrlResponse;

class ShortUrlCallback extends ResultSubscriber {
    final ShareHelper owner;
    final ShareHelper.ShareCallback callback;
    final Activity activity;

    final String cacheKey;
    final String fallbackUrl;

    ShortUrlCallback(ShareHelper owner, ShareHelper.ShareCallback callback, Activity activity, String cacheKey, String fallbackUrl) {
        this.owner = owner;
        this.callback = callback;
        this.activity = activity;
        this.cacheKey = cacheKey;
        this.fallbackUrl = fallbackUrl;
    }

    @Override
    public void onSuccessed(Object o) {
        handleResponse((ShortUrlResponse) o);
    }

    @Override
    public void onStart() {
    }

    public void handleResponse(ShortUrlResponse shortUrlResponse) {
        // A null response ends the loading state but shares nothing.
        if (shortUrlResponse == null) {
            if (callback != null) {
                callback.onShareStart();
            }
            return;
        }
        if (callback != null) {
            callback.onShareStart();
        }
        String id = shortUrlResponse.getId();
        if (!TextUtils.isEmpty(id)) {
            owner.shareUrl(activity, id);
            ShareHelper.shortUrlCache.put(cacheKey, id);
        } else {
            owner.shareUrl(activity, fallbackUrl);
        }
    }


    @Override
    public void onFailed(Throwable e) {
        if (callback != null) {
            callback.onShareStart();
        }
        owner.shareUrl(activity, fallbackUrl);
    }

    @Override
    public void onFinshed() {
    }
}
