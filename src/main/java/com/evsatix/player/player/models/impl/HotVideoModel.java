/*
 * Data model for the home screen. Each load builds a CloudApi client from the BaseModel retrofit
 * builder, runs the request on the io scheduler and delivers results on the Android main thread
 * through a dedicated subscriber. Hot videos use fallbackBaseUrl3 and HotVideoSubscriber; the
 * activity variant first wraps the callback in AdInsertingCallback so advert slots are added to
 * each page. Carousel slides use activeBaseUrl and CarouselSubscriber.
 */
package com.evsatix.player.player.models.impl;

import android.app.Activity;

import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.cache.LocalCache;
import com.evsatix.player.bean.CarouselFigureBean;
import com.evsatix.player.bean.HotVideoBean;
import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.common.ApiConstants;
import com.evsatix.player.player.models.HomeDataModel;
import com.evsatix.player.resource.api.CloudApi;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HotVideoModel extends BaseModel implements HomeDataModel {
    @Inject
    public HotVideoModel() {
    }

    @Override
    public void loadHotVideos(ResultSubscriber<List<HotVideoBean>> resultSubscriber, LocalCache localCache, int page) {
        // Exceptions thrown while building the client or subscribing are only printed, so the
        // callback gets neither onFailed nor onFinshed in that case.
        try {
            ((CloudApi) retrofit().baseUrl(ApiConstants.fallbackBaseUrl3).build().create(CloudApi.class)).getHotVideos(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HotVideoSubscriber(this, resultSubscriber, page, localCache));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadHotVideosWithActivity(WeakReference<Activity> reference, ResultSubscriber<List<HotVideoBean>> resultSubscriber, LocalCache localCache, int page) {
        // Whatever success value reaches the wrapper is cast to a list and padded with adverts
        // before resultSubscriber sees it.
        loadHotVideos(new AdInsertingCallback(this, resultSubscriber), localCache, page);
    }

    @Override
    public void loadCarousel(ResultSubscriber<List<CarouselFigureBean>> resultSubscriber, LocalCache localCache) {

        try {
            ((CloudApi) retrofit().baseUrl(ApiConstants.activeBaseUrl).build().create(CloudApi.class)).getSlideshows().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CarouselSubscriber(this, resultSubscriber));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
