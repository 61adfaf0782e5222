/*
 * Presenter for video search that also acts as a PlaySourceView. showVideo searches hot videos
 * through searchModel with a callback. showVideoAt runs a resource search on an IO thread and
 * reports on the main thread through FollowResultSubscriber. showError passes the keywords to
 * followUserModel.share. attachView registers the presenter on RxBus once the base class has
 * handled the view.
 */
package com.evsatix.player.player.presenter;

import android.support.annotation.NonNull;

import com.hwangjr.rxbus.RxBus;
import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.own.models.impl.FollowUserModel;
import com.evsatix.player.player.models.impl.SearchModel;
import com.evsatix.player.player.view.PlaySourceView;
import com.evsatix.player.player.views.SearchVideoView;
import com.evsatix.player.resource.model.impl.ResourceListModelImpl;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchPresenter
        extends BasePresenter2<SearchVideoView, SearchModel>
        implements PlaySourceView {


    /**
     * This field-injected model is what the search methods use, separate from the constructor
     * argument passed to the base class.
     */
    @Inject
    SearchModel searchModel;

    @Inject
    ResourceListModelImpl resourceModel;

    @Inject
    FollowUserModel followUserModel;

    /**
     * Constructor injection supplies the model passed to the base class, and the three fields are
     * injected afterwards, so they are null until field injection has run.
     */
    @Inject
    public SearchPresenter(SearchModel searchModel) {
        super(searchModel);
    }

    @Override
    public void attachView(@NonNull BaseView view) {
        super.attachView(view);
        // Registration happens on every attach, right after the base class has handled the view.
        RxBus.get().register(this);
    }


    @Override
    public void showVideo(String keywords) {
        // When no view is attached, hiding the progress indicator is skipped but the search still
        // starts.
        if (view != null) {
            view.hideProgress();
        }
        searchModel.searchVideos(keywords, SearchVideoBean.LOCATION_HOTVIDEO, new SearchVideoCallback(this));
    }

    @Override
    public void showVideoAt(String keywords, int location) {
        if (view != null) {
            view.hideProgress();
        }
        // The search runs on an IO thread and its result reaches FollowResultSubscriber on the
        // main thread; the keywords and location are handed over too, along with the literal 1 as
        // the search's third argument.
        resourceModel.search(keywords, location, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FollowResultSubscriber(this, keywords, location));
    }

    @Override
    public void showError(String keywords) {
        // Unlike the other two entry points, this one does not touch the progress indicator; it
        // hands the keywords to share with a SearchTextCallback2 bound to this presenter.
        followUserModel.share(new SearchTextCallback2(this), keywords);
    }
}
