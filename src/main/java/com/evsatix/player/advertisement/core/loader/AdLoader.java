/*
 * Each load call starts a new thread named ad-loader, which writes the package name, app name, a
 * gpid and a value computed by AdConfig from ANDROID_ID into the shared InmobiBean singleton.
 */
package com.evsatix.player.advertisement.core.loader;

import android.content.Context;
import android.provider.Settings;

import com.evsatix.player.advertisement.bean.InmobiBean;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.player.util.ad.AdConfig;

/**
 * Fills the device and app parameters of the ad requests, off the main thread.
 */
public class AdLoader {

    public void load() {
        // load returns before these fields are set, so code reading InmobiBean right after the
        // call may still see the old values.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Context context = AppHelper.getContext();
                InmobiBean bean = InmobiBean.getInstance();
                bean.setBundle(context.getPackageName());
                bean.setName(AppHelper.getAppName());
                bean.setGpid(AdConfig.getInstance().getGpid());
                // The raw ANDROID_ID goes through AdConfig.getO1 before it is stored.
                bean.setO1(AdConfig.getInstance().getO1(
                        Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)));
            }
        }, "ad-loader").start();
    }
}
