/*
 * Presenter for a user's space. loadUserSpace fetches user info and hands it to
 * UserSpaceInfoSubscriber, which can then call the activity-taking loadUserFiles; that path
 * flatMaps with UserSpaceResultMapper and ends in UserSpaceResultSubscriber. loadUserInfo runs the
 * same request into UserSpaceInfoSubscriberTwo, which follows up through the other loadUserFiles,
 * mapping with UserSpaceResultMapper2 into UserSpaceSubscriber. Each Rx request subscribes on the
 * IO scheduler and observes on the main thread, so subscribers touch the view only on the UI
 * thread. Following and video loading use separate injected models.
 */
package com.evsatix.player.resource.presenter;

import android.app.Activity;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.player.models.impl.SearchModel;
import com.evsatix.player.resource.contract.UserSpaceInfoContract;
import com.evsatix.player.resource.model.ResourceRankModel;
import com.evsatix.player.resource.model.impl.HotResourceRemote;
import com.evsatix.player.resource.model.impl.ResourceListModelImpl;
import com.evsatix.player.resource.model.impl.SearchResourceRemote;
import com.evsatix.player.resource.views.UserSpaceView;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserSpacePresenter extends BasePresenter2<UserSpaceView, ResourceRankModel> implements UserSpaceInfoContract {

    /**
     * Field-injected separately from the constructor's model, and used for every user-info
     * request.
     */
    @Inject
    SearchResourceRemote rankModel;

    /**
     * Serves both loadUserFiles overloads, passing the user id as the file-list type.
     */
    @Inject
    HotResourceRemote categoryModel;

    @Inject
    ResourceListModelImpl listModel;

    @Inject
    SearchModel searchModel;

    @Inject
    public UserSpacePresenter(SearchResourceRemote model){
        super(model);
    }

    @Override
    public void loadUserSpace(WeakReference<Activity> activity, String userSpaceId, int pageNumber, Boolean isLoadFile) {

        // loadRanking calls CloudApi.getUserInfo with this id and page. The activity is not used
        // by the request; it is only carried to the subscriber for the follow-up file load.
        rankModel
                .loadRanking(userSpaceId, pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserSpaceInfoSubscriber(this,isLoadFile,activity,userSpaceId));
    }

    @Override
    public void loadUserInfo(String userSpaceId, int pageNumber, Boolean isLoadFile) {

        rankModel
                .loadRanking(userSpaceId, pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserSpaceInfoSubscriberTwo(this,isLoadFile,userSpaceId));
    }

    @Override
    public void loadUserFiles(WeakReference<Activity> activity,String userId, int pageNumber) {

        // flatMap lets UserSpaceOnSubscribe produce the UserSpaceResultBean as an inner
        // Observable, and subscribeOn(io) places that work off the main thread as well.
        categoryModel
                .loadCategory(userId, pageNumber)
                .flatMap(new UserSpaceResultMapper(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserSpaceResultSubscriber(this,pageNumber));
    }

    @Override
    public void loadUserFiles(String userId, int pageNumber) {

        // This overload converts each Result synchronously with map, instead of through an inner
        // Observable.
        categoryModel
                .loadCategory(userId, pageNumber)
                .map(new UserSpaceResultMapper2(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserSpaceSubscriber(this,pageNumber));
    }

    @Override
    public void followUser(String resourceId, int resourceType) {

        // The refresh indicator is hidden before the follow request is sent.
        if(null != view){
            view.hideRefresh();
        }

        // The request is passed the argument 2, whereas HotUserPresenter passes 1 for the same
        // call, and its result goes to FollowSubscriber2.
        listModel
                .search(resourceId, resourceType, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FollowSubscriber2(this,resourceId,resourceType));
    }

    @Override
    public void loadUserVideos(String userId) {
        if(null != view){
            view.hideRefresh();
        }
        // Videos are searched with the LOCATION_USERSPACE location, and SearchVideoSubscriber
        // handles the result through SearchModel's own callback path rather than an Rx chain here.
        searchModel.searchVideos(userId, SearchVideoBean.LOCATION_USERSPACE, new SearchVideoSubscriber(this));
    }

}
