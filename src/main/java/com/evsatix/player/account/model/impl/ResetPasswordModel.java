/*
 * Turns fetchAccount into a feedback request: the account library's Retrofit builder creates
 * FeedbackApi, and its call is returned without being subscribed.
 */
package com.evsatix.player.account.model.impl;

import com.evsatix.player.account.model.IResetPasswordModel;
import com.evsatix.player.base.mvp.model.BaseModel;
import com.google.gson.JsonElement;

import javax.inject.Inject;

import rx.Observable;

import zed.accountlib.com.api.impl.AccountApi;
import zed.accountlib.com.basemvp.BaseNetWorkBean;

/**
 * Sends the feedback (contact, content) to the app's server.
 */
public class ResetPasswordModel extends BaseModel implements IResetPasswordModel {

    @Inject
    public ResetPasswordModel() {
    }

    @Override
    public Observable<BaseNetWorkBean<JsonElement>> fetchAccount(String contact, String content) {
        // A new Retrofit instance is built on every call. Retrofit's Rx calls send nothing until
        // subscribed, so the caller chooses the scheduler and when the request goes out.
        return new AccountApi().createAccountRetrofit().build().create(FeedbackApi.class).feedback(contact, content);
    }
}
