/*
 * Dagger members injector for the welcome activity: injects the base class fields through the
 * supertype injector, then sets adDataSource from the SplashPresenter provider.
 */
package com.evsatix.player.player.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.player.presenter.SplashPresenter;
import com.evsatix.player.player.view.VideoOpenView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivityMembersInjector implements MembersInjector<WelcomeActivity> {
    private final MembersInjector<BaseActivity<VideoOpenView>> supertypeInjector;
    private final Provider<SplashPresenter> presenterProvider;

    public WelcomeActivityMembersInjector(MembersInjector<BaseActivity<VideoOpenView>> supertypeInjector,
            Provider<SplashPresenter> presenterProvider) {
        // Asserts run only when assertions are enabled; otherwise a null argument surfaces at the
        // first injectMembers call.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(WelcomeActivity instance) {
        // A null instance fails fast with a clear message before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base class fields come first; the provider is asked on each call, so its scope decides
        // whether the presenter is shared.
        supertypeInjector.injectMembers(instance);
        instance.adDataSource = presenterProvider.get();
    }

    /**
     * Static factory with the same effect as the constructor.
     */
    public static MembersInjector<WelcomeActivity> create(MembersInjector<BaseActivity<VideoOpenView>> supertypeInjector,
            Provider<SplashPresenter> presenterProvider) {
        return new WelcomeActivityMembersInjector(supertypeInjector, presenterProvider);
    }
}
