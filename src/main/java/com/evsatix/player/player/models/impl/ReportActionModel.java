/*
 * Sends one play-statistics request per submitExtended call on an RxJava IO thread. The response
 * is ignored and failures are only printed, so callers get neither a result nor an error signal.
 */
package com.evsatix.player.player.models.impl;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.bean.Result;
import com.evsatix.player.common.ApiConstants;
import com.evsatix.player.player.api.PlayStatsService;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Play statistics of an online video (playTimes.action: where it was opened, file, uploader, time watched).
 */
public class ReportActionModel extends BaseModel {

    public void submitExtended(String location, String fileId, String userId, String duration) {
        // There is no observeOn because nothing here touches the UI. The subscription is not kept,
        // so this class cannot cancel the request.
        getApiClient(ApiConstants.activeBaseUrl).getRetrofit().create(PlayStatsService.class)
                .recordPlayTimes(location, fileId, userId, duration)
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Result>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed; they are not retried or passed on.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Result result) {
                    }
                });
    }
}
