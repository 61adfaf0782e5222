/*
 * Retrofit endpoint that form-encodes a contact field and a content field into a POST to a
 * feedback path. The reply is the account library's response wrapper around raw JSON, delivered as
 * an Observable.
 */
package com.evsatix.player.account.model.impl;

import com.google.gson.JsonElement;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import zed.accountlib.com.basemvp.BaseNetWorkBean;

public interface FeedbackApi {

    @FormUrlEncoded
    @POST("player/user/feedback.action")
    Observable<BaseNetWorkBean<JsonElement>> feedback(@Field("contact") String contact, @Field("content") String content);
}
