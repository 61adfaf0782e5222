package com.evsatix.player.resource.contract;

import android.app.Activity;

import com.evsatix.player.base.presenter.BasePresenter;

import java.lang.ref.WeakReference;

public interface UserSpaceListView extends BasePresenter{


    void loadUserSpaces(WeakReference<Activity> activity, String folderUrl, int folderId);

    void loadMoreUserSpaces(String userSpaceId, int pageNumber);

    void refreshUserSpaces(String folderUrl);
}
