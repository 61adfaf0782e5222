/*
 * Subscriber for the fragment's banner ad request. A success loads the first ad's HTML content
 * into adWebView, and failures are printed. On finish it posts 1001 to bannerHandler after 120000
 * ms, two minutes, to schedule the next request.
 */
package com.evsatix.player.player.views.impl.fragment;

import com.evsatix.player.advertisement.bean.inmobiapi.response.BannderAds;
import com.evsatix.player.advertisement.bean.inmobiapi.response.BannerAdResponse;
import com.evsatix.player.base2.ResultSubscriber;

class HotVideoBannerAdCallback extends ResultSubscriber {
    final HotVideoFragment fragment;

    HotVideoBannerAdCallback(HotVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccessed(Object o) {
        // The cast assumes the result is a BannerAdResponse; any other type throws
        // ClassCastException.
        loadBannerAd((BannerAdResponse) o);
    }

    @Override
    public void onStart() {
    }

    public void loadBannerAd(BannerAdResponse bannerAdResponse) {
        // A null response, a missing ad list or an empty one leaves the web view untouched;
        // otherwise only the ad at index 0 is shown.
        if (bannerAdResponse != null && bannerAdResponse.getAds() != null && !bannerAdResponse.getAds().isEmpty()) {
            BannderAds bannderAds = bannerAdResponse.getAds().get(0);
            String url = bannderAds.getPubContent();
            // The null base and history URLs leave those to WebView defaults, and the content is
            // loaded as UTF-8 HTML.
            fragment.adWebView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onFailed(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onFinshed() {
        fragment.bannerHandler.sendEmptyMessageDelayed(1001, 120000);
    }
}
