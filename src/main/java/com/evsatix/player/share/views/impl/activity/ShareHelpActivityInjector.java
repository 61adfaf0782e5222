/*
 * Dagger members injector for ShareHelpActivity. The BaseActivity injector runs first for the
 * inherited fields, and then helpPresenter is filled from the provider. create builds the
 * injector, and the Object overload casts and delegates to the typed method.
 */
package com.evsatix.player.share.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.share.contract.ShareDetailContract;
import com.evsatix.player.share.presenters.ShareDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareHelpActivityInjector implements MembersInjector {
    private final MembersInjector<BaseActivity<ShareDetailContract>> injector;
    private final Provider<ShareDetailPresenter> provider;

    @Override
    public void injectMembers(Object paramObject) {
        injectMembers((ShareHelpActivity) paramObject);
    }

    public ShareHelpActivityInjector(MembersInjector<BaseActivity<ShareDetailContract>> paramMembersInjector, Provider<ShareDetailPresenter> paramProvider) {
        // These checks apply only with assertions enabled; without them, null arguments are
        // accepted silently.
        assert (paramMembersInjector != null);
        this.injector = paramMembersInjector;
        assert (paramProvider != null);
        this.provider = paramProvider;
    }

    public void injectMembers(ShareHelpActivity paramShareHelpActivity) {
        // Rejects a null target with NullPointerException so injection never half-runs.
        if (paramShareHelpActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.injector.injectMembers(paramShareHelpActivity);
        // A value is requested from the provider on each call; its scope decides whether instances
        // are shared.
        paramShareHelpActivity.helpPresenter = this.provider.get();
    }


    public static MembersInjector<ShareHelpActivity> create(MembersInjector<BaseActivity<ShareDetailContract>> paramMembersInjector, Provider<ShareDetailPresenter> paramProvider) {
        return new ShareHelpActivityInjector(paramMembersInjector, paramProvider);
    }
}
