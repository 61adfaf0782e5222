/*
 * Turns a followed-users result into a count: on success it passes the list size to the
 * CountCallback, on failure the error's message; start and finish do nothing.
 */
package com.evsatix.player.account.service2;

import com.evsatix.player.account.callback.CountCallback;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.FolloweredUsersBean;

import java.util.List;

class FollowCountSubscriber extends ResultSubscriber<List<FolloweredUsersBean>> {
    final CountCallback callback;

    FollowCountSubscriber(CountCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccessed(List<FolloweredUsersBean> users) {
        // The count is only the size of the list delivered, so a list of 20 reports 20; a null
        // list would throw.
        callback.onCount(users.size());
    }

    @Override
    public void onFailed(Throwable err) {
        callback.onMessage(err.getMessage());
    }

    @Override
    public void onFinshed() {
    }
}
