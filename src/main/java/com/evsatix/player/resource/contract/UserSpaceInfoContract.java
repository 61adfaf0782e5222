/*
 * Presenter contract for a user's space, implemented by UserSpacePresenter: user info, the user's
 * files and videos, and following a resource.
 */
package com.evsatix.player.resource.contract;

import android.app.Activity;

import com.evsatix.player.base.presenter.BasePresenter;

import java.lang.ref.WeakReference;

public interface UserSpaceInfoContract extends BasePresenter{

    void followUser(String resourceId,int resourceType);

    void loadUserFiles(String userSpaceId, int pageNumber);

    void loadUserInfo(String userSpaceId, int pageNumber,Boolean isLoadFile);

    /**
     * In UserSpacePresenter, the overloads that take a WeakReference<Activity> form the chain
     * driven by UserSpaceInfoSubscriber, and the overloads without it form the chain driven by
     * UserSpaceInfoSubscriberTwo.
     */
    void loadUserSpace(WeakReference<Activity> activity, String userSpaceId, int pageNumber,Boolean isLoadFile);

    void loadUserFiles(WeakReference<Activity> activity,String userId, int pageNumber);

    void loadUserVideos(String userId);
}
