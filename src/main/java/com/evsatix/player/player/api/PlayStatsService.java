/*
 * Declares Retrofit POST endpoints that report playback statistics to the server, each returning
 * an RxJava Observable of the Result body that issues the request once subscribed.
 */
package com.evsatix.player.player.api;

import com.evsatix.player.bean.Result;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface PlayStatsService {

    /**
     * Has no parameters or form encoding, so it posts with no fields.
     */
    @POST("player/resource/playHistoryClick.action")
    Observable<Result> recordHistory();

    /**
     * FormUrlEncoded is required for the Field parameters, which are sent as form pairs in the
     * request body.
     */
    @FormUrlEncoded
    @POST("player/resource/playDuration.action")
    Observable<Result> recordDuration(@Field("fileId") String fileId, @Field("duration") String duration);

    @FormUrlEncoded
    @POST("player/resource/playTimes.action")
    Observable<Result> recordPlayTimes(@Field("location") String location, @Field("fileId") String fileId, @Field("userId") String userId, @Field("duration") String duration);

    @FormUrlEncoded
    @POST("player/resource/playDimension.action")
    Observable<Result> recordDimension(@Field("dimension") String dimension, @Field("fileId") String fileId);
}
