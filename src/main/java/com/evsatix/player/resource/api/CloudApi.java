/*
 * Declares Retrofit endpoints for the cloud and player services, each returning an RxJava
 * Observable, so a request goes out only when something subscribes. Paths are relative to the base
 * URL of the Retrofit instance that builds the interface. Every call except the IP lookup is
 * parsed into the shared Result wrapper.
 */
package com.evsatix.player.resource.api;

import com.evsatix.player.bean.Result;
import com.evsatix.player.bean.TaobaoIPBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface CloudApi {

    /**
     * Sends a fixed query string and is parsed into its own bean type rather than Result.
     */
    @GET("service/getIpInfo.php?ip=myip")
    Observable<TaobaoIPBean> getIpInfo();

    @FormUrlEncoded
    @POST("player/server/serverInfo.action")
    Observable<Result> getServerInfo(@Field("origin") int origin);

    @FormUrlEncoded
    @POST("cloud/client/config.action")
    Observable<Result> getClientConfig(@Field("appVersion") int appVersion,
                                       @Field("channel") String channel);

    @FormUrlEncoded
    @POST("player/resource/hotSearch.action")
    Observable<Result> getHotSearch(@Field("areaCode") String areaCode);

    @FormUrlEncoded
    @POST("player/netdisk/userInfo.action")
    Observable<Result> getUserInfo(@Field("userId") String userId,
                                   @Field("location") int location);

    /**
     * Java parameter names differ from the wire names: userId is sent as followerId and
     * followStatus as followedStatus.
     */
    @FormUrlEncoded
    @POST("player/follow/followed.action")
    Observable<Result> followUser(@Field("followerId") String userId,
                                  @Field("followedStatus") int followStatus,
                                  @Field("location") int location);

    /**
     * Here location is sent as a String, while the other calls send it as an int.
     */
    @FormUrlEncoded
    @POST("player/resource/resourceDetail2.action")
    Observable<Result> getResourceDetail(@Field("fileId") String fileId,
                                         @Field("location") String location);

    /**
     * reportReason goes out under the field name reportId.
     */
    @FormUrlEncoded
    @POST("player/report/report.action")
    Observable<Result> reportResource(@Field("fileId") String fileId,
                                      @Field("reportId") String reportReason,
                                      @Field("description") String desc);

    /**
     * Only this call takes a page size from the caller; the other paged calls send just a page
     * index.
     */
    @FormUrlEncoded
    @POST("cloud/resource/searchResource.action")
    Observable<Result> searchResources(@Field("dimension") String dimension,
                                       @Field("areaCode") String areaCode,
                                       @Field("keyword") String keyword,
                                       @Field("systemType") String systemType,
                                       @Field("pageIndex") int pageIndex,
                                       @Field("pageSize") int pageSize,
                                       @Field("location") int location);

    /**
     * Has no fields and no form encoding, so this POST has an empty body, as does
     * getReportReasons.
     */
    @POST("player/promotion/promotionInfo.action")
    Observable<Result> getPromotionInfo();

    @FormUrlEncoded
    @POST("cloud/hotvideo/hotvideo.action")
    Observable<Result> getHotVideos(@Field("pageIndex") int pageIndex);

    @FormUrlEncoded
    @POST("cloud/netdisk/fileList.action")
    Observable<Result> getFileList(@Field("fileId") String fileId,
                                   @Field("pageIndex") int pageIndex);

    @POST("player/report/reportReasons.action")
    Observable<Result> getReportReasons();

    @FormUrlEncoded
    @POST("player/resource/search3DResource.action")
    Observable<Result> searchResources3D(@Field("areaCode") String areaCode,
                                         @Field("pageIndex") int pageIndex);

    @GET("player/slidershow/slidershows.action")
    Observable<Result> getSlideshows();
}
