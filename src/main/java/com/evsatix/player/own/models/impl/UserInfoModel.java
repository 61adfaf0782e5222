/*
 * Value model over the account data stored on the device. loadValue emits the user id read through
 * UserUtils and completes, and checkReady clears the stored user info and emits true. Each goes
 * through a shared stateless OnSubscribe.
 */
package com.evsatix.player.own.models.impl;

import zed.accountlib.com.api.AccountApi;
import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.own.models.ValueModel;
import com.evsatix.player.utils.UserUtils;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class UserInfoModel extends BaseModel implements ValueModel {

    @Inject
    public UserInfoModel() {
    }

    @Override
    public void fetchValue(ResultSubscriber callback) {
        AccountApi accountApi = getApiClient().getRetrofit().create(AccountApi.class);
    }


    @Override
    public Observable<String> loadValue() {
        // No scheduler is set, so the id is read on the subscribing thread each time a subscriber
        // arrives.
        return Observable.create(ReadUserInfoOnSubscribe.create());
    }

    static void emitUserId(Subscriber s) {
        s.onNext(UserUtils.getUserId(AppHelper.getContext()));
        s.onCompleted();
    }

    @Override
    public Observable<Boolean> checkReady() {
        // The user info is cleared on each subscription, not when checkReady is called, and on the
        // subscribing thread because no scheduler is set.
        return Observable.create(ClearUserInfoOnSubscribe.create());
    }

    static void emitLogout(Subscriber s) {
        UserUtils.clearUserInfo(AppHelper.getContext());
        s.onNext(true);
        s.onCompleted();
    }

}
