package com.evsatix.player.account.service2;

import com.evsatix.player.account.callback.CountCallback;
import com.evsatix.player.own.models.impl.HotUsersModel;

/**
 * The number of users the signed-in user follows (first page of the followed list).
 */
public class FollowCountPresenter {

    public void loadFollowCount(CountCallback callback) {
        new HotUsersModel().loadFollowing(new FollowCountSubscriber(callback), null, 1);
    }
}
