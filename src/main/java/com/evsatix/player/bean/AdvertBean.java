/*
 * Pairs a Facebook NativeAd with a loaded flag; the no-argument constructor leaves loaded false
 * and nativeAd null until set.
 */
package com.evsatix.player.bean;

import com.facebook.ads.NativeAd;

public class AdvertBean {
    private boolean loaded;
    private NativeAd nativeAd;

    public AdvertBean() {
    }

    public AdvertBean(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean getLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
