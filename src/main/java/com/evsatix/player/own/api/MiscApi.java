/*
 * Declares three Retrofit form-encoded POST calls, each returning the server Result as an Rx
 * Observable. Like other Retrofit Rx calls, none of them sends its request until the Observable is
 * subscribed, and each subscription sends it again.
 */
package com.evsatix.player.own.api;

import com.evsatix.player.bean.Result;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MiscApi {

    @FormUrlEncoded
    @POST("player/resource/downloadTimes.action")
    Observable<Result> recordDownloadTimes(@Field("fileId") String fileId);

    /**
     * pageIndex is sent as its decimal text in the form body.
     */
    @FormUrlEncoded
    @POST("player/follow/followedUsers.action")
    Observable<Result> getFollowedUsers(@Field("pageIndex") int pageIndex);

    @FormUrlEncoded
    @POST("version/searchVersion.action")
    Observable<Result> searchVersion(@Field("systemType") String systemType);
}
