/*
 * searchVideos starts the caller's ResultSubscriber, requests the details for a file id and
 * location on an IO thread, and handles the reply on the Android main thread. A reply with code
 * "1000" is parsed into a SearchVideoBean for onNext. Any other code, a null result or a transport
 * error goes to onError. onCompleted is never forwarded.
 */
package com.evsatix.player.player.models.impl;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.Result;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.common.ApiConstants;
import com.evsatix.player.resource.api.CloudApi;
import com.evsatix.player.utils.json.JsonUtils;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Details of one online video (resourceDetail2.action) for a file id and the screen it is asked from.
 */
public class SearchModel extends BaseModel implements com.evsatix.player.player.models.SearchModel {

    @Inject
    public SearchModel() {
    }

    @Override
    public void searchVideos(String fileId, String location, final ResultSubscriber<SearchVideoBean> subscriber) {
        // onStart runs on the calling thread, before the request goes out.
        subscriber.onStart();
        getApiClient(ApiConstants.activeBaseUrl).getRetrofit().create(CloudApi.class)
                .getResourceDetail(fileId, location)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Result>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        subscriber.onError(e);
                    }

                    @Override
                    public void onNext(Result result) {
                        if (result != null && "1000".equals(result.getCode())) {
                            // If parsing gives null, the null bean is still delivered through
                            // onNext, not as an error.
                            subscriber.onNext(JsonUtils.fromJson(result.getData(), SearchVideoBean.class));
                        } else {
                            // The error's message is the server's text, or null when the result is
                            // null.
                            subscriber.onError(new Throwable(result == null ? null : result.getMsg()));
                        }
                    }
                });
    }
}
