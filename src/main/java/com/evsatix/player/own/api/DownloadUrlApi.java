/*
 * Declares a Retrofit call that posts a list of names as a form and returns the server Result as
 * an Rx Observable.
 */
package com.evsatix.player.own.api;

import com.evsatix.player.bean.Result;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface DownloadUrlApi {

    /**
     * Retrofit sends one names field for each array element, so an empty array posts no names
     * field; nothing is sent until the Observable is subscribed.
     */
    @FormUrlEncoded
    @POST("player/resource/downloadUrls.action")
    Observable<Result> getDownloadUrls(@Field("names") String[] names);
}
