/*
 * Result subscriber that UserSpaceAdapter.bindBannerAd passes to the ad requester. All four of its
 * callbacks have empty bodies, so the outcome of a request changes no state here.
 */
package com.evsatix.player.resource.views.adapter;

import com.evsatix.player.base2.ResultSubscriber;

class AdLoadCallback extends ResultSubscriber {
    /**
     * The adapter that made the request, kept so that the callbacks can reach it.
     */
    final UserSpaceAdapter adapter;

    AdLoadCallback(UserSpaceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccessed(Object o) {

    }

    @Override
    public void onFailed(Throwable e) {

    }

    @Override
    public void onFinshed() {

    }
}
