/*
 * Contract for asking for one in-stream ad; the answer arrives through the given subscriber's
 * callbacks.
 */
package com.evsatix.player.advertisement.request;

import com.evsatix.player.advertisement.bean.protocol2.InStream;
import com.evsatix.player.base2.ResultSubscriber;

public interface AdRequester2 {
    /**
     * Requests an in-stream (pre-roll) ad.
     */
    void requestAd(ResultSubscriber<InStream> subscriber);
}
