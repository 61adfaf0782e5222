/*
 * Dagger MembersInjector for ForgetPasswordCodeActivity. injectMembers first lets the injector for
 * its BaseActivity<PayView> part fill the inherited members, then sets the activity's model field
 * from the RegisterPresenter provider. The static create method builds an instance from those two
 * collaborators.
 */
package com.evsatix.player.account.views.impl.activity;

import com.evsatix.player.account.presenter.RegisterPresenter;
import com.evsatix.player.account.view2.PayView;
import com.evsatix.player.base.view.impl.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordCodeActivityMembersInjector implements MembersInjector<ForgetPasswordCodeActivity> {
    private final MembersInjector<BaseActivity<PayView>> baseMembersInjector;
    private final Provider<RegisterPresenter> presenterProvider;

    public ForgetPasswordCodeActivityMembersInjector(MembersInjector<BaseActivity<PayView>> baseMembersInjector, Provider<RegisterPresenter> presenterProvider) {
        // This check is active only with assertions enabled; otherwise a null argument is stored
        // as is.
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ForgetPasswordCodeActivity instance) {
        // Rejects a null activity before any delegation happens.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The superclass's members are injected first, then the subclass field, matching Dagger's
        // member order.
        this.baseMembersInjector.injectMembers(instance);
        instance.model = this.presenterProvider.get();
    }

    public static MembersInjector<ForgetPasswordCodeActivity> create(MembersInjector<BaseActivity<PayView>> baseMembersInjector, Provider<RegisterPresenter> presenterProvider) {
        return new ForgetPasswordCodeActivityMembersInjector(baseMembersInjector, presenterProvider);
    }
}
