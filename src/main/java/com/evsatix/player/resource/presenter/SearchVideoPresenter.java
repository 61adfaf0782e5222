/*
 * Handles one user's video lists. Two paging calls load a category page for a user, map it with
 * one of two mappers, and deliver it to the matching subscriber on the main thread. loadUserVideos
 * shows a loading state and searches through the injected SearchModel. The base-class model comes
 * from HotResourceRemote, and videoModel is field-injected after construction.
 */
package com.evsatix.player.resource.presenter;

import android.app.Activity;

import com.evsatix.player.base.presenter.impl.BasePresenter;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.player.models.impl.SearchModel;
import com.evsatix.player.resource.model.ResourceCategoryModel;
import com.evsatix.player.resource.model.impl.HotResourceRemote;
import com.evsatix.player.resource.contract.UserSpaceListView;
import com.evsatix.player.resource.views.SearchVideoView;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchVideoPresenter extends BasePresenter<SearchVideoView, ResourceCategoryModel>
        implements UserSpaceListView {

    @Inject
    SearchModel videoModel;

    @Inject
    public SearchVideoPresenter(HotResourceRemote hotResourceModel) {
        super(hotResourceModel);
    }

    @Override
    public void searchVideos(WeakReference<Activity> activityRef, String userId, int pageToken) {
        // Loading and mapping run on an io thread and the result is observed on the main thread;
        // pageToken goes to both the model query and UserSpaceListSubscriber.
        model.loadCategory(userId, pageToken)
                .map(new UserSpaceListMapper(SearchVideoPresenter.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserSpaceListSubscriber(SearchVideoPresenter.this, pageToken));

    }

    @Override
    public void searchPage(String userId, int pageToken) {
        // Same pipeline as searchVideos, but through the Two mapper and subscriber, so these
        // results take a separate handling path.
        model.loadCategory(userId, pageToken)
                .map(new UserSpaceListMapperTwo(SearchVideoPresenter.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserSpaceListSubscriberTwo(SearchVideoPresenter.this, pageToken));

    }

    @Override
    public void loadUserVideos(String userId) {
        if (view != null) {
            // The loading state is shown before the request starts; SearchVideoCallback receives
            // the result.
            view.showLoading();
        }
        videoModel.searchVideos(userId, SearchVideoBean.LOCATION_USERSPACE,
                new SearchVideoCallback(this));
    }
}
