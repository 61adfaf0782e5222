/*
 * Data-layer contract for the ad network calls. It mirrors InmobiApi but takes typed request
 * objects, InMobiNativeApi and ReportRequest, where the Retrofit interface takes a raw
 * RequestBody, so implementations must turn them into request bodies. It also extends
 * PreferenceStore and adds clear.
 */
package com.evsatix.player.advertisement.data;

import com.evsatix.player.advertisement.bean.InmobiSessionBean;
import com.evsatix.player.advertisement.bean.ReportRequest;
import com.evsatix.player.advertisement.bean.inmobiapi.request.InMobiNativeApi;
import com.evsatix.player.advertisement.bean.inmobiapi.response.BannerAdResponse;
import com.evsatix.player.advertisement.bean.inmobiapi.response.NativeAdReponse;
import com.evsatix.player.base.prefs.PreferenceStore;

import java.util.Map;

import rx.Observable;

public interface AdNetworkApi extends PreferenceStore {

    Observable<InmobiSessionBean> generateSession(Map<String,String> args);

    void  clear();

    Observable<NativeAdReponse> fetchNativeAd(Map<String, String> headers, InMobiNativeApi nativeApi);


    /**
     * Takes the same request type as the native fetch; only the parsed response type differs.
     */
    Observable<BannerAdResponse> fetchBannerAd(Map<String, String> headers, InMobiNativeApi bannerApi);


    Observable<String> postReport(Map<String, String> headers, ReportRequest responseBody);

    Observable<String> fetchVast(Map<String, String> params);

}
