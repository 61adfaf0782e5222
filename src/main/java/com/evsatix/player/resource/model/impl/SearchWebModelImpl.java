/*
 * Video search over the network. The public searchVideos signals onStart, looks up the area code
 * from PlayerApplication and delegates to the private overload. That overload URL-encodes the
 * keyword as UTF-8 and issues the CloudApi searchResources request on an io thread. Responses are
 * delivered on the main thread to a SearchVideosSubscriber built from this model and the caller's
 * callback.
 */
package com.evsatix.player.resource.model.impl;

import com.evsatix.player.PlayerApplication;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.common.ApiConstants;
import com.evsatix.player.player.models.impl.IpLookupModel;
import com.evsatix.player.resource.api.CloudApi;
import com.evsatix.player.resource.model.SearchVideoModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchWebModelImpl extends IpLookupModel implements SearchVideoModel {
    private static final String TAG = "SearchWebModelImpl";

    private Subscription subscription;

    @Inject
    @Singleton
    public SearchWebModelImpl() {
    }

    private void searchVideos(String region, String keyword, int page, int date, ResultSubscriber<List<SearchVideoBean>> subscriber) {
        try {
            // Fixed arguments go alongside the region, encoded keyword, page and date. Encoding
            // happens here, before Retrofit receives the value.
            getRetrofitHelper().withBaseUrl(ApiConstants.fallbackBaseUrl3).getRetrofit().create(CloudApi.class)
                    .searchResources("3", region, URLEncoder.encode(keyword, "utf-8"), "ANDROID", page, 20, date)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SearchVideosSubscriber(this, subscriber));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // An encoding failure skips the request entirely; the null check lets callers pass no
            // subscriber.
            if (subscriber != null) {
                subscriber.onError(e);
            }
        }
    }

    @Override
    public void searchVideos(String keyword, int page, int date, ResultSubscriber<List<SearchVideoBean>> subscriber) {
        // onStart fires before the request is built, even when encoding later fails.
        if (subscriber != null) {
            subscriber.onStart();
        }
        String region = PlayerApplication.getInstance().getAreaCode();
        searchVideos(region, keyword, page, date, subscriber);
    }

}
