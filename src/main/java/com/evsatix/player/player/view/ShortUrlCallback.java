/*
 * A single callback that receives a result string together with a ResultSubscriber typed to
 * ShortUrlResponse.
 */
package com.evsatix.player.player.view;

import com.evsatix.player.bean.ShortUrlResponse;
import com.evsatix.player.base2.ResultSubscriber;

public interface ShortUrlCallback {
    void onShortUrlResult(String result, ResultSubscriber<ShortUrlResponse> callback);
}
