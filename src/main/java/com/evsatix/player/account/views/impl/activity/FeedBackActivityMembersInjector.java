/*
 * Dagger MembersInjector for FeedBackActivity. injectMembers first runs the injector for the
 * BaseActivity<LoginView> part, then sets the activity's model field to whatever the
 * ResetPasswordPresenter provider returns. The static create method is the factory that builds it
 * from the same two collaborators.
 */
package com.evsatix.player.account.views.impl.activity;

import com.evsatix.player.account.presenter.ResetPasswordPresenter;
import com.evsatix.player.account.view2.LoginView;
import com.evsatix.player.base.view.impl.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackActivityMembersInjector implements MembersInjector<FeedBackActivity> {
    private final MembersInjector<BaseActivity<LoginView>> baseMembersInjector;
    private final Provider<ResetPasswordPresenter> presenterProvider;

    public FeedBackActivityMembersInjector(MembersInjector<BaseActivity<LoginView>> baseMembersInjector, Provider<ResetPasswordPresenter> presenterProvider) {
        // Asserts only run when the JVM has assertions enabled, so a null collaborator otherwise
        // goes unnoticed until injectMembers uses it.
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(FeedBackActivity instance) {
        // A null activity is rejected here with a clear message rather than failing inside the
        // base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are filled before the subclass field, which follows Dagger's
        // supertype-first member order.
        this.baseMembersInjector.injectMembers(instance);
        instance.model = this.presenterProvider.get();
    }

    public static MembersInjector<FeedBackActivity> create(MembersInjector<BaseActivity<LoginView>> baseMembersInjector, Provider<ResetPasswordPresenter> presenterProvider) {
        return new FeedBackActivityMembersInjector(baseMembersInjector, presenterProvider);
    }
}
