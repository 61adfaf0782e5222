/*
 * Presenter contract for paging through a user space: a paged video search inside a folder, with
 * or without an activity reference, and loading one user's videos.
 */
package com.evsatix.player.resource.contract;

import android.app.Activity;

import com.evsatix.player.base.presenter.BasePresenter;

import java.lang.ref.WeakReference;

public interface UserSpaceListView extends BasePresenter{


    void searchVideos(WeakReference<Activity> activity, String folderId, int page);

    void searchPage(String folderId, int page);

    void loadUserVideos(String userId);
}
