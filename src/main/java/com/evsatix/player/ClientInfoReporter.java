/*
 * Gathers a ClientInfo snapshot from the user session, the analytics channel, the network state,
 * the package manager and Build constants. It then posts the snapshot as form fields through a
 * Retrofit interface built on a fixed base URL. collectClientInfo runs synchronously on the
 * caller's thread. reportClientInfo returns at once and runs the request on the io scheduler.
 */
package com.evsatix.player;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.bean.ClientInfo;
import com.evsatix.player.bean.Result;
import com.evsatix.player.common.ApiConstants;
import com.evsatix.player.utils.NetworkUtils;
import com.umeng.analytics.AnalyticsConfig;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;
import rx.schedulers.Schedulers;
import zed.accountlib.com.basemvp.UserSession;

/**
 * Sends this device's description (client id, channel, network, versions, model) to the server once per start.
 */
public class ClientInfoReporter extends BaseModel {

    interface ClientApi {
        @FormUrlEncoded
        @POST("cloud/client/clientInfo.action")
        Observable<Result> report(@FieldMap Map<String, String> params);
    }

    public static ClientInfo collectClientInfo(Context context) {
        ClientInfo info = new ClientInfo();
        info.clientId = UserSession.getInstance().getClientId();
        // The report time is the epoch milliseconds written as a decimal string.
        info.reportTime = String.valueOf(System.currentTimeMillis());
        info.channel = AnalyticsConfig.getChannel(context);
        info.netType = String.valueOf(NetworkUtils.getNetworkType(context));
        // A failed package lookup is only printed. The remaining fields are still filled, and
        // appVersion keeps whatever ClientInfo initialised it to.
        try {
            info.appVersion = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        info.sysVersion = Build.VERSION.RELEASE;
        info.sysType = "a";
        info.operator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
        info.model = Build.MODEL;
        info.imei = PlayerApplication.getDeviceId2();
        return info;
    }

    public void reportClientInfo(ClientInfo info) {
        // The result is ignored and errors are only printed, so a failed report is lost and is not
        // retried.
        retrofit(ApiConstants.fallbackBaseUrl3).build().create(ClientApi.class).report(info.createCommitParams())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> { }, Throwable::printStackTrace);
    }
}
