/*
 * Declares the splash-screen check; it takes a LocalCache and the calling Activity and delivers
 * its result to a ResultSubscriber.
 */
package com.evsatix.player.player.models;

import android.app.Activity;

import com.evsatix.player.cache.LocalCache;
import com.evsatix.player.base.prefs.PreferenceStore;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.SplashScreenCheckBean;

public interface SplashModel extends PreferenceStore {
    void loadSplashCheck(ResultSubscriber<SplashScreenCheckBean> subscriber, LocalCache cache, Activity activity);
}
