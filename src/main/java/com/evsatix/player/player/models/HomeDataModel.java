/*
 * Declares home-screen loads for carousel items and for paged hot videos, each also given a
 * LocalCache. Results arrive through the supplied ResultSubscriber rather than as a return value.
 * The activity variant holds the Activity only through a WeakReference, so the pending load alone
 * does not keep that Activity reachable.
 */
package com.evsatix.player.player.models;

import android.app.Activity;

import com.evsatix.player.cache.LocalCache;
import com.evsatix.player.base.prefs.PreferenceStore;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.CarouselFigureBean;
import com.evsatix.player.bean.HotVideoBean;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Home page data model
 */
public interface HomeDataModel extends PreferenceStore {
    void loadCarousel(ResultSubscriber<List<CarouselFigureBean>> subscriber, LocalCache cache);

    void loadHotVideos(ResultSubscriber<List<HotVideoBean>> subscriber, LocalCache cache, int page);

    void loadHotVideosWithActivity(WeakReference<Activity> activity, ResultSubscriber<List<HotVideoBean>> subscriber, LocalCache cache, int page);
}
