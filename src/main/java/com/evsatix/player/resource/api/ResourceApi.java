/*
 * Retrofit calls for hot users, site clicks and the site list, each an Observable of the shared
 * Result wrapper.
 */
package com.evsatix.player.resource.api;

import com.evsatix.player.bean.Result;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface ResourceApi {

    @FormUrlEncoded
    @POST("player/hotuser/hotUsers.action")
    Observable<Result> getHotUsers(@Field("pageIndex") int pageIndex);

    /**
     * The siteId argument is sent under the field name siteNavigateId.
     */
    @FormUrlEncoded
    @POST("player/site/siteClick.action")
    Observable<Result> clickSite(@Field("siteNavigateId") String siteId);

    @GET("player/site/siteList.action")
    Observable<Result> getSiteList();
}
