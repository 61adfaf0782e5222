/*
 * Callback through which a view receives the splash-screen check bean to display.
 */
package com.evsatix.player.player.views;

import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.bean.SplashScreenCheckBean;

public interface SplashCheckView extends BaseView {

    void showSplashCheck(SplashScreenCheckBean splashCheckBean);
}
