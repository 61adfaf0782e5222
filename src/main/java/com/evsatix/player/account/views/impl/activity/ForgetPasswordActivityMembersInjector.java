/*
 * Dagger MembersInjector for ForgetPasswordActivity. injectMembers delegates to the injector for
 * its BaseActivity<ProfileView> part first, then assigns the activity's model field from the
 * VerifyPhonePresenter provider, calling get once for each injection. create is the static factory
 * that takes the same two collaborators.
 */
package com.evsatix.player.account.views.impl.activity;

import com.evsatix.player.account.presenter.VerifyPhonePresenter;
import com.evsatix.player.account.view2.ProfileView;
import com.evsatix.player.base.view.impl.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordActivityMembersInjector implements MembersInjector<ForgetPasswordActivity> {
    private final MembersInjector<BaseActivity<ProfileView>> baseMembersInjector;
    private final Provider<VerifyPhonePresenter> presenterProvider;

    public ForgetPasswordActivityMembersInjector(MembersInjector<BaseActivity<ProfileView>> baseMembersInjector, Provider<VerifyPhonePresenter> presenterProvider) {
        // These assertions are skipped unless assertions are enabled, so they do not stop a null
        // collaborator in a normal build.
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ForgetPasswordActivity instance) {
        // Fails fast on a null target with an explicit NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base part is injected before model, the order Dagger uses for supertype members.
        this.baseMembersInjector.injectMembers(instance);
        instance.model = this.presenterProvider.get();
    }

    public static MembersInjector<ForgetPasswordActivity> create(MembersInjector<BaseActivity<ProfileView>> baseMembersInjector, Provider<VerifyPhonePresenter> presenterProvider) {
        return new ForgetPasswordActivityMembersInjector(baseMembersInjector, presenterProvider);
    }
}
