/*
 * Each refreshServers call requests the server list. When applyToApp is true, a successful reply's
 * servers array is converted and handed to PlayerApplication on the Android main thread. When it
 * is false, the request is still made but the reply is discarded. Errors are only printed.
 */
package com.evsatix.player.player.models.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.bean.Result;
import com.evsatix.player.bean.ServerInfoBean;
import com.evsatix.player.common.ApiConstants;
import com.evsatix.player.resource.api.CloudApi;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The app's servers by area (serverInfo.action, origin 2); the app then talks to the server of its area.
 */
public class ServerInfoModel extends BaseModel {

    /**
     * The flag is captured by the subscriber, so it decides what happens when the reply arrives,
     * not when the request is sent.
     */
    public void refreshServers(final boolean applyToApp) {
        getApiClient(ApiConstants.activeBaseUrl).getRetrofit().create(CloudApi.class)
                .getServerInfo(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Result>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Result result) {
                        // All four checks must pass. A failure code, a null result or null data
                        // leaves the app's server list as it was.
                        if (applyToApp && result != null && "1000".equals(result.getCode()) && result.getData() != null) {
                            // The data must be a JSON object. A missing "servers" key gives null,
                            // which the next check filters out.
                            JSONArray servers = JSON.parseObject(result.getData()).getJSONArray("servers");
                            if (servers != null) {
                                // fastjson converts each array element into a ServerInfoBean, and
                                // the resulting list is passed to setServerList.
                                PlayerApplication.getInstance().setServerList(servers.toJavaList(ServerInfoBean.class));
                            }
                        }
                    }
                });
    }
}
