/*
 * Each setCallback call sends one getIpInfo request and hands the reply, along with the callback,
 * to IpAreaSubscriber. The request runs and is observed on RxJava IO threads, never on the Android
 * main thread.
 */
package com.evsatix.player.player.models.impl;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.common.ApiConstants;
import com.evsatix.player.player.models.PathModel;
import com.evsatix.player.resource.api.CloudApi;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

/**
 * Looks up this device's public IP and country (service/getIpInfo.php) and keeps them as the app's area.
 */
public class IpLookupModel extends BaseModel implements PathModel {

    @Inject
    public IpLookupModel() {
    }

    @Override
    public void setCallback(Callback2 callback) {
        // The try covers only building the service and subscribing. Network failures arrive later
        // through the subscriber, not through this catch.
        try {
            getApiClient(ApiConstants.activeBaseUrl).getRetrofit().create(CloudApi.class)
                    .getIpInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new IpAreaSubscriber(this, callback));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
