/*
 * Starts a paged load of followed users through the model and lets FollowedUsersCallback deliver
 * the result to this presenter's view.
 */
package com.evsatix.player.own.presenter;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.cache.LocalCache;
import com.evsatix.player.own.contract.ItemCheckView;
import com.evsatix.player.own.models.FollowingModel;
import com.evsatix.player.own.models.impl.HotUsersModel;
import com.evsatix.player.own.views.FollowedUsersView;

import javax.inject.Inject;

public class FollowedUsersPresenter extends BasePresenter2<FollowedUsersView, FollowingModel>
        implements ItemCheckView {
    private static final String TAG = "FollowedUsersPresenterImpl";

    @Inject
    public FollowedUsersPresenter(HotUsersModel repository) {
        super(repository);
    }

    @Override
    public void updateItem(LocalCache localCache, int page, Boolean init) {
        // A new callback per request keeps that request's init flag; it reads view only when the
        // result arrives, so a view detached meanwhile is skipped.
        model.loadFollowing(new FollowedUsersCallback(this, init), localCache, page);
    }
}
