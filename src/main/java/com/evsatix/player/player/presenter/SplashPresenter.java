/*
 * Starts the splash check: openResource asks SplashScreenModel to load it with the given cache and
 * activity, and SplashCheckCallback delivers the result to the view. The callback looks for a view
 * only when the result arrives, so detaching before then drops the result.
 */
package com.evsatix.player.player.presenter;

import android.app.Activity;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.cache.LocalCache;
import com.evsatix.player.player.models.impl.SplashScreenModel;
import com.evsatix.player.player.view.VideoOpenView;
import com.evsatix.player.player.views.SplashCheckView;

import javax.inject.Inject;

public class SplashPresenter extends BasePresenter2<SplashCheckView, SplashScreenModel>
        implements VideoOpenView {

    private String screenTag="splashscreen";

    @Inject
    public SplashPresenter(SplashScreenModel splashScreenModel) {
        super(splashScreenModel);
    }


    @Override
    public void openResource(LocalCache cache, Activity activity) {
        model.loadSplashCheck(new SplashCheckCallback(this), cache, activity);
    }
}
