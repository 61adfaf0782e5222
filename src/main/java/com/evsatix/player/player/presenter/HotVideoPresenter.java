/*
 * Presents the hot video feed: it asks HotVideoModel for activity-bound pages, plain pages and the
 * carousel, each with its own callback. It drives follow requests through userService, on the IO
 * scheduler with results observed on the Android main thread. Follow results are broadcast on
 * RxBus under "followed" and come back to notifyFollowedSuccess, which relies on the registration
 * done in attachView.
 */
package com.evsatix.player.player.presenter;

import android.app.Activity;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.bean.EventFollowed;
import com.evsatix.player.cache.LocalCache;
import com.evsatix.player.player.models.impl.HotVideoModel;
import com.evsatix.player.player.view.VideoListView;
import com.evsatix.player.player.views.HomeView;
import com.evsatix.player.resource.model.impl.ResourceListModelImpl;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HotVideoPresenter extends BasePresenter2<HomeView, HotVideoModel>
        implements VideoListView {

    /**
     * Set by HotVideoPresenterMembersInjector after construction, so it is still null inside the
     * constructor.
     */
    @Inject
    ResourceListModelImpl userService;

    @Override
    public void showResourceFromActivity(WeakReference<Activity> activityWeakReference, LocalCache cache, int lastId, boolean isRefresh) {
        // Uses HotVideoListCallback, not the HotVideoListCallback2 used by showResourceAt; cache
        // and lastId are passed through to the model.
        model.loadHotVideosWithActivity(activityWeakReference, new HotVideoListCallback(this, isRefresh),
                cache, lastId);
    }

    @Inject
    public HotVideoPresenter(HotVideoModel hotVideoModel) {
        super(hotVideoModel);
    }

    @Override
    public void showResourceAt(LocalCache cache, int lastId, boolean isRefresh) {
        model.loadHotVideos(new HotVideoListCallback2(this, isRefresh),
                cache, lastId);
    }

    @Override
    public void showResource(LocalCache cache) {
        model.loadCarousel(new CarouselCallback(this),
                cache);
    }

    @Override
    public void attachView(BaseView view) {
        // The base attach runs first so that view is set before RxBus registration lets "followed"
        // events reach notifyFollowedSuccess.
        super.attachView(view);
        RxBus.get().register(this);
    }

    @Override
    public void showPath(String userId, int followStatus) {
        // onLinkCreated is called before the request starts, and FollowResultSubscriber2 later
        // calls hideLoading on every outcome.
        if (view!=null)
            view.onLinkCreated();
        userService
                .search(userId, followStatus, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FollowResultSubscriber2(this,userId,followStatus));
    }

    @Subscribe(
            tags = {
                    @Tag("followed")
            },
            thread = EventThread.MAIN_THREAD

    )
    public void notifyFollowedSuccess(EventFollowed eventFollowed) {
        // Receives EventFollowed from any poster on the "followed" tag, including
        // FollowResultSubscriber and FollowResultSubscriber2, and hands userId and the resulting
        // status to view.showErrorCode.
        if (view != null)
            view.showErrorCode(eventFollowed.getUserId(), eventFollowed.getResultFollowStatus());
    }
}
