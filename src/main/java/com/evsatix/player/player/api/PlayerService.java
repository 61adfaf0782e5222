/*
 * Declares the player's HTTP endpoints for Retrofit. With an RxJava 1 call adapter, each method
 * returns an Observable that sends its request when subscribed, and relative paths resolve against
 * the Retrofit base URL.
 */
package com.evsatix.player.player.api;

import com.evsatix.player.bean.Result;
import com.evsatix.player.bean.ShortUrlResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface PlayerService {
    @POST("player/screen/getInfo.action")
    Observable<Result> fetchInfo();

    @GET
    Observable<ResponseBody> fetchUrl(@Url String url);

    @POST("player/screen/checkShow.action")
    Observable<Result> checkShow(@Query("id") String uuid, @Query("updateTime") long updateTime);

    @POST("player/dataCollect/activateCollect.action")
    Observable<Result> activateCollect(@Query("mac") String mac, @Query("model") String model);

    @POST("urlshortener/v1/url")
    Observable<ShortUrlResponse> shortenUrl(@Query("key") String apiKey, @Body RequestBody body);
}
