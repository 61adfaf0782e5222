/*
 * Presenter for the hot-user list. Loading goes through the constructor-injected
 * UserCollectionModel, with a HotUserCallback. Following goes through the field-injected
 * ResourceListModelImpl: the request runs on the IO scheduler, is observed on the main thread, and
 * is handled by a FollowSubscriber. On success that subscriber posts a "followed" RxBus event,
 * which this presenter receives in notifyFollowedSuccess. attachView must therefore have run
 * before a follow result can reach the view.
 */
package com.evsatix.player.resource.presenter;

import android.support.annotation.NonNull;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.bean.EventFollowed;
import com.evsatix.player.cache.LocalCache;
import com.evsatix.player.resource.contract.HotUserContract;
import com.evsatix.player.resource.model.UserCollectionModel;
import com.evsatix.player.resource.model.impl.ResourceListModelImpl;
import com.evsatix.player.resource.model.impl.UserCollectionModelImpl;
import com.evsatix.player.resource.views.ResourceCollectionView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HotUserPresenter extends BasePresenter2<ResourceCollectionView,UserCollectionModel> implements HotUserContract {

    private static final String HOT_USER_CACHE_KEY = "hot_user_cache";
    @Inject
    ResourceListModelImpl listModel;

    @Inject
    public HotUserPresenter(UserCollectionModelImpl model){super(model); }

    /**
     * The presenter registers on RxBus after the view is attached, and this registration is what
     * lets notifyFollowedSuccess receive events.
     */
    @Override
    public void attachView(@NonNull BaseView view){
        super.attachView(view);
        RxBus.get().register(this);
    }

    /**
     * Caching and paging are left to the model, and the callback keeps isDeleteCache as its
     * refresh flag.
     */
    @Override
    public void loadHotUsers(LocalCache localCache, int pageNumber, boolean isDeleteCache) {

        model.loadUserCollections(new HotUserCallback(this,isDeleteCache),localCache,pageNumber,isDeleteCache);
    }

    /**
     * onLinkCreated is called on the view before the request starts, and FollowSubscriber later
     * hides loading once the result or error arrives.
     */
    @Override
    public void followUser(String followedId,int followType,int followStatus) {
        if(null != view){
            view.onLinkCreated();
        }

        listModel
                .search(followedId, followType, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FollowSubscriber(this,followedId,followType));
    }

    /**
     * Runs on the main thread for each "followed" event posted on RxBus while this presenter is
     * registered, and passes the event's user id and follow status to showErrorCode.
     */
    @Subscribe(
            tags = {
                    @Tag("followed")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void notifyFollowedSuccess(EventFollowed events){
        if(null !=view){
            view.showErrorCode(events.getUserId(),events.getResultFollowStatus());

        }
    }
}
