package com.evsatix.player.advertisement.request;

import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.Result;

import java.util.Map;

public interface AdRequester {
    /**
     * Reports an ad request of a site (siteId, adPlatform) to the server.
     */
    void requestAd(Map<String, String> params, ResultSubscriber<Result> subscriber);
}
