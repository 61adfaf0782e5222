/*
 * Declares URL shortening that answers through a ResultSubscriber; unlike the other models here,
 * it does not extend PreferenceStore.
 */
package com.evsatix.player.player.models;

import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.ShortUrlResponse;

public interface ShortUrlModel {
    /**
     * 获得短链接
     */
    void shortenUrl(String url, ResultSubscriber<ShortUrlResponse> subscriber);
}
