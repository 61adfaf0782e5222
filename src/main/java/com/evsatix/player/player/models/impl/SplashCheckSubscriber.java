/*
 * Acts on a splash-screen update check, given the splash bean and JSON from the cache. With code
 * "1000" and isUpdate 1 it clears the saved show time, then either deletes the local image and
 * cache entry (no new image URL) or downloads the new image and caches the raw newInfo JSON. With
 * isShow 1 it returns the cached bean if the image file exists, and otherwise downloads that image
 * again. A null result or another code calls the model's checkSplashUpdate again with the same
 * cache, JSON and activity.
 */
package com.evsatix.player.player.models.impl;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.bean.Result;
import com.evsatix.player.bean.SplashScreenBean;
import com.evsatix.player.bean.SplashScreenCheckBean;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.cache.LocalCache;
import com.evsatix.player.utils.SharedPrefs;
import com.evsatix.player.utils.json.JsonUtils;

import java.io.File;

import rx.Subscriber;

class SplashCheckSubscriber extends Subscriber {
    final SplashScreenModel model;
    final ResultSubscriber callback;

    final Activity activity;

    final LocalCache localCache;

    final SplashScreenBean cachedBean;

    final String cachedJson;

    SplashCheckSubscriber(SplashScreenModel model, ResultSubscriber callback, Activity activity, LocalCache localCache, SplashScreenBean cachedBean, String cachedJson) {
        this.model = model;
        this.callback = callback;
        this.activity = activity;
        this.localCache = localCache;
        this.cachedBean = cachedBean;
        this.cachedJson = cachedJson;
    }

    @Override
    public void onNext(Object obj) {
        handleCheckResult((Result) obj);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable th) {
        this.callback.onFailed(th);
    }

    public void handleCheckResult(Result result) {
        if (result != null && result.getCode().equals(String.valueOf(1000))) {
            SplashScreenCheckBean checkBean = (SplashScreenCheckBean) JsonUtils.fromJson(result.getData(), SplashScreenCheckBean.class);
            // Only this fixed file name under the app's files directory is checked or deleted.
            String path = this.activity.getFilesDir().getPath() + File.separator + "splash_screen.jpg";
            if (checkBean != null) {
                if (checkBean.getIsUpdate() == 1) {
                    SharedPrefs.remove(this.activity, "config", "splash_show_time");
                    SplashScreenBean newInfo = checkBean.getNewInfo();
                    // newInfo is read twice: as a bean for its image URL, and as raw JSON text so
                    // the cache keeps the server's own form.
                    Object obj = JSONObject.parseObject(result.getData()).get("newInfo");
                    if (obj != null) {
                        String obj2 = obj.toString();
                        // A missing newInfo or a blank image URL is treated as a removal: the file
                        // and the cache entry go, and the callback is not called.
                        if (newInfo == null || !StringUtils.isNotEmpty((Object) newInfo.getImageUrl())) {
                            File file = new File(path);
                            if (file.exists()) {
                                file.delete();
                            }
                            if (this.localCache != null) {
                                this.localCache.remove(this.model.cacheKey);
                                return;
                            }
                            return;
                        }
                        boolean downloadImage = this.model.downloadImage(newInfo.getImageUrl(), this.activity);
                        // The cache is updated only when downloadImage returns true, so a failed
                        // download leaves the old entry.
                        if (this.localCache != null && downloadImage) {
                            this.localCache.put(this.model.cacheKey, obj2);
                        }
                    }
                } else if (checkBean.getIsShow() == 1) {
                    if (new File(path).exists()) {
                        // Only this branch calls onSuccessed; the update and download branches end
                        // without notifying the callback.
                        checkBean.setSplashScreenBean(this.cachedBean);
                        this.callback.onSuccessed(checkBean);
                        return;
                    }
                    // cachedBean must be non-null here, since its image URL is read without a
                    // check.
                    this.model.downloadImage(this.cachedBean.getImageUrl(), this.activity);
                }
            }
        } else {
            this.model.checkSplashUpdate(this.localCache, this.cachedJson, this.activity);
        }
    }
}
