/*
 * Stores and looks up InMobi native ads keyed by a user space item. Lookups return a
 * WeakReference, so callers must handle get() returning null.
 */
package com.evsatix.player.resource.views;

import com.inmobi.ads.InMobiNative;
import com.evsatix.player.bean.UserSpaceBean;

import java.lang.ref.WeakReference;

public interface NativeAdCache {
    WeakReference<InMobiNative> getNativeAdRef(UserSpaceBean bean);
    void putNativeAd(UserSpaceBean bean, InMobiNative inMobiNative);
}
