/*
 * Dagger MembersInjector for IInternaLoginActivity. injectMembers runs the injector for the
 * BaseActivity<SettingsView> part, then sets loginPresenter from the AccountInfoPresenter2
 * provider, so the inherited fields are ready before the subclass field. create is the static
 * factory over the same pair of collaborators.
 */
package com.evsatix.player.account.views.impl.activity;

import com.evsatix.player.account.presenter.AccountInfoPresenter2;
import com.evsatix.player.account.view2.SettingsView;
import com.evsatix.player.base.view.impl.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IInternaLoginActivityMembersInjector implements MembersInjector<IInternaLoginActivity> {
    private final MembersInjector<BaseActivity<SettingsView>> baseMembersInjector;
    private final Provider<AccountInfoPresenter2> presenterProvider;

    public IInternaLoginActivityMembersInjector(MembersInjector<BaseActivity<SettingsView>> baseMembersInjector, Provider<AccountInfoPresenter2> presenterProvider) {
        // These asserts only take effect with assertions enabled; without them a null collaborator
        // is stored and fails later, on first use.
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(IInternaLoginActivity instance) {
        // A null activity is refused here with an explicit exception instead of breaking inside
        // the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.baseMembersInjector.injectMembers(instance);
        // The field is named loginPresenter here, unlike the model field the other injectors set.
        instance.loginPresenter = this.presenterProvider.get();
    }

    public static MembersInjector<IInternaLoginActivity> create(MembersInjector<BaseActivity<SettingsView>> baseMembersInjector, Provider<AccountInfoPresenter2> presenterProvider) {
        return new IInternaLoginActivityMembersInjector(baseMembersInjector, presenterProvider);
    }
}
