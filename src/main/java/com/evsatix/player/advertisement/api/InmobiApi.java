/*
 * Declares Retrofit endpoints for the InMobi ad service, each returning an RxJava Observable that
 * makes its HTTP call when subscribed. The interface binds no base URL, so every path resolves
 * against the base URL given to the Retrofit builder; the host constants are available for that
 * choice. Relative paths such as the reporting one are appended to the base URL's path.
 */
package com.evsatix.player.advertisement.api;

import com.evsatix.player.advertisement.bean.InmobiSessionBean;
import com.evsatix.player.advertisement.bean.inmobiapi.response.BannerAdResponse;
import com.evsatix.player.advertisement.bean.inmobiapi.response.NativeAdReponse;
import com.evsatix.player.bean.Result;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface InmobiApi {

    String wHost = "http://api.w.inmobi.com";
    String apiV10Url = "http://api.inmobi.com/v1.0/";
    String apiV11Url = "http://api.inmobi.com/v1.1/";

    //Inmobi

    @Headers(value = {
            "content-type:application/json"//给请求添加头
    })
    @POST("reporting/publisher.json/")
    Observable<String>  postReport(@HeaderMap Map<String, String> map, @Body RequestBody responseBody);


    /**
     * Headers from the map are added alongside the fixed content-type header.
     */
    @GET("generatesession/generate/")
    @Headers(value = {
            "content-type:application/json"//给请求添加头
    })
    Observable<InmobiSessionBean> generateSession(
            @HeaderMap Map<String,String> headers // header
    );

    /**
     * The leading slash makes this path absolute, so it replaces any path in the base URL; with
     * apiV10Url as base, the version segment is dropped and the request goes to the host root plus
     * this path.
     */
    @POST("/showad/v3")
    Observable<BannerAdResponse> fetchBannerAd(@HeaderMap Map<String, String> headers,
                                               @Body RequestBody requestBody);

    /**
     * The map entries are sent as form-encoded body fields, not as query parameters.
     */
    @FormUrlEncoded
    @POST("cloud/stationmaster/addRequestBySite.action")
    Observable<Result> addRequestBySite(@FieldMap Map<String,String> params);

    /**
     * Same endpoint as the banner call; only the type the response is parsed into differs.
     */
    @POST("/showad/v3")
    Observable<NativeAdReponse> fetchNativeAd(@HeaderMap Map<String, String> headers,
                                              @Body RequestBody requestBody);

    /**
     * The map entries become URL query parameters, and the body is returned as a raw string.
     */
    @GET("/showad/v3/vast")
    Observable<String> fetchVast(@QueryMap Map<String,String> params);

}
