/*
 * Dagger members injector for ShareHistoryActivity. The BaseActivity injector first fills the
 * inherited fields, then historyPresenter comes from the provider. create is the static factory,
 * and injectMembers(Object) casts its argument to the activity type before delegating to the typed
 * method.
 */
package com.evsatix.player.share.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.share.contract.HistoryContract;
import com.evsatix.player.share.presenters.SharedHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareHistoryActivityInjector implements MembersInjector {
    private final MembersInjector<BaseActivity<HistoryContract>> injector;
    private final Provider<SharedHistoryPresenter> provider;

    @Override
    public void injectMembers(Object paramObject) {
        injectMembers((ShareHistoryActivity) paramObject);
    }

    public ShareHistoryActivityInjector(MembersInjector<BaseActivity<HistoryContract>> paramMembersInjector, Provider<SharedHistoryPresenter> paramProvider) {
        // These assertions are skipped unless enabled at runtime, in which case null arguments
        // pass through.
        assert (paramMembersInjector != null);
        this.injector = paramMembersInjector;
        assert (paramProvider != null);
        this.provider = paramProvider;
    }

    public void injectMembers(ShareHistoryActivity paramShareHistoryActivity) {
        // A null activity throws NullPointerException before the base injector is reached.
        if (paramShareHistoryActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.injector.injectMembers(paramShareHistoryActivity);
        // Each injection calls provider.get() again, and the provider's scope decides whether
        // presenters are shared.
        paramShareHistoryActivity.historyPresenter = this.provider.get();
    }


    public static MembersInjector<ShareHistoryActivity> create(MembersInjector<BaseActivity<HistoryContract>> paramMembersInjector, Provider<SharedHistoryPresenter> paramProvider) {
        return new ShareHistoryActivityInjector(paramMembersInjector, paramProvider);
    }
}
