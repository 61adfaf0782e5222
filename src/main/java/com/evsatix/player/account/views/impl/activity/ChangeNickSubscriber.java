/*
 * Receives the reply to the nickname save: success calls the activity's reloadSubtitle and failure
 * shows the failure text. It reaches the activity through the save listener that created it.
 */
package com.evsatix.player.account.views.impl.activity;

import com.evsatix.player.base.ResultSubscriber;

import zed.accountlib.com.basemvp.BaseNetWorkBean;

/**
 * The response type is the account library's network wrapper around a Gson JsonElement.
 */
class ChangeNickSubscriber extends ResultSubscriber<BaseNetWorkBean<com.google.gson.JsonElement>> {
    private final ChangeNickSaveClickListener parent;

    ChangeNickSubscriber(ChangeNickSaveClickListener listener) {
        this.parent = listener;
    }

    @Override
    protected void onSuccess(BaseNetWorkBean<com.google.gson.JsonElement> data) {
        parent.activity.reloadSubtitle();
    }

    @Override
    protected void onFinished() {


    }

    @Override
    protected void onFailure(String failure) {
        parent.activity.showInfoMessage(failure);
    }
}
