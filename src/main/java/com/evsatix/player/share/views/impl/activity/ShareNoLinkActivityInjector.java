/*
 * Dagger members injector for ShareNoLinkActivity, typed against BaseActivity<AboutView>. It runs
 * that base injector first, then assigns noLinkPresenter from the PasswordPresenter provider.
 * create is the factory, and the Object overload casts and forwards.
 */
package com.evsatix.player.share.views.impl.activity;

import com.evsatix.player.account.view2.AboutView;
import com.evsatix.player.account.presenter.PasswordPresenter;
import com.evsatix.player.base.view.impl.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareNoLinkActivityInjector implements MembersInjector {
    private final MembersInjector<BaseActivity<AboutView>> injector;
    private final Provider<PasswordPresenter> provider;

    @Override
    public void injectMembers(Object paramObject) {
        injectMembers((ShareNoLinkActivity) paramObject);
    }

    public ShareNoLinkActivityInjector(MembersInjector<BaseActivity<AboutView>> paramMembersInjector, Provider<PasswordPresenter> paramProvider) {
        // These assertions check the arguments only when assertions are enabled at runtime.
        assert (paramMembersInjector != null);
        this.injector = paramMembersInjector;
        assert (paramProvider != null);
        this.provider = paramProvider;
    }

    public void injectMembers(ShareNoLinkActivity paramShareNoLinkActivity) {
        // Null input is refused with NullPointerException before any injection step.
        if (paramShareNoLinkActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.injector.injectMembers(paramShareNoLinkActivity);
        // The presenter is fetched from the provider each time, so sharing depends on how it is
        // scoped.
        paramShareNoLinkActivity.noLinkPresenter = this.provider.get();
    }


    public static MembersInjector<ShareNoLinkActivity> create(MembersInjector<BaseActivity<AboutView>> paramMembersInjector, Provider<PasswordPresenter> paramProvider) {
        return new ShareNoLinkActivityInjector(paramMembersInjector, paramProvider);
    }
}
