/*
 * Receives the outcome of a followed-users load and forwards it to the presenter's view: success
 * passes the list and the refresh flag to the view, failure shows a fixed error message, and
 * finishing calls showLoading; each handler does nothing when the presenter has no view attached.
 */
package com.evsatix.player.own.presenter;

import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.FolloweredUsersBean;
import com.evsatix.player.own.views.FollowedUsersView;
import com.evsatix.player.utils.ErrorCodeConfig;

import java.util.List;

class FollowedUsersCallback extends ResultSubscriber {
    final FollowedUsersPresenter presenter;
    /**
     * Set from the update argument; a null value makes showUsers throw on booleanValue().
     */
    final Boolean refresh;

    FollowedUsersCallback(FollowedUsersPresenter presenter, Boolean update) {
        this.presenter = presenter;
        this.refresh = update;
    }

    @Override
    public void onSuccessed(Object o) {
        // A non-List result throws ClassCastException here, while wrong element types only fail
        // once the view reads them.
        showUsers((List<FolloweredUsersBean>) o);
    }

    @Override
    public void onStart() {
    }

    public void showUsers(List<FolloweredUsersBean> items) {
        if (presenter.view != null) {
            ((FollowedUsersView) (presenter.view)).showLoading();
            ((FollowedUsersView) (presenter.view)).showUsers(items, refresh.booleanValue());
        }
    }

    @Override
    public void onFailed(Throwable e) {
        if (presenter.view != null) {
            ((FollowedUsersView) (presenter.view)).showLoading();
            ((FollowedUsersView) (presenter.view)).showMessage(ErrorCodeConfig.getErrorMessage(1111));
        }
    }

    @Override
    public void onFinshed() {
        if (presenter.view != null) {
            ((FollowedUsersView) (presenter.view)).showLoading();
        }
    }
}
