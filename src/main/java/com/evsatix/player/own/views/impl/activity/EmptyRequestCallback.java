/*
 * ResultSubscriber for DownLoadMainActivity requests whose outcome is not used: the start,
 * success, failure and finish callbacks all have empty bodies, so the activity is not affected in
 * any way.
 */
package com.evsatix.player.own.views.impl.activity;

import com.evsatix.player.base2.ResultSubscriber;

/**
 * Empty result callback.
 * 
 */
class EmptyRequestCallback extends ResultSubscriber {
    final DownLoadMainActivity activity;

    EmptyRequestCallback(final DownLoadMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccessed(final Object bll) {

    }

    @Override
    public void onFailed(final Throwable throwable) {

    }

    @Override
    public void onFinshed() {

    }
}
