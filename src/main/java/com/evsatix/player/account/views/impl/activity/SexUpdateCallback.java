/*
 * Handles the result of a gender update. On success it passes the value given at construction to
 * the activity's saveSex; on failure it shows the message with showInfo; onFinished does nothing.
 */
package com.evsatix.player.account.views.impl.activity;

import com.google.gson.JsonElement;
import com.evsatix.player.base.ResultSubscriber;

import zed.accountlib.com.basemvp.BaseNetWorkBean;

class SexUpdateCallback extends ResultSubscriber<BaseNetWorkBean<JsonElement>> {

    final ChangeGenderActivity activity;
    /**
     * Kept from construction so the success path reports the value the request was made with.
     */
    final String value;

    SexUpdateCallback(ChangeGenderActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    protected void onSuccess(BaseNetWorkBean<JsonElement> element) {
        activity.saveSex(value);
    }

    @Override
    protected void onFinished() {

    }

    @Override
    protected void onFailure(String message) {
        activity.showInfo(message);
    }
}
