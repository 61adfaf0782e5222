/*
 * Despite the factory's name, it produces AccountUserPresenter instances: each get() constructs
 * one around a model from the AccountUserModel provider and then runs members injection on it.
 */
package com.evsatix.player.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import com.evsatix.player.account.model.impl.AccountUserModel;

public final class VerifyPhonePresenterFactory implements Factory<AccountUserPresenter> {
    private final MembersInjector<AccountUserPresenter> membersInjector;
    private final Provider<AccountUserModel> provider;

    @Override
    public AccountUserPresenter get() {
        return createInstance();
    }

    public VerifyPhonePresenterFactory(
            MembersInjector<AccountUserPresenter> membersInjector,
            Provider<AccountUserModel> provider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    public AccountUserPresenter createInstance() {
        // Keep the presenter and model types in step with the provider's type parameter, since
        // createInstance passes provider.get() straight to the constructor.
        AccountUserPresenter instance = new AccountUserPresenter(provider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<AccountUserPresenter> create(
            MembersInjector<AccountUserPresenter> membersInjector,
            Provider<AccountUserModel> provider) {
        return new VerifyPhonePresenterFactory(membersInjector, provider);
    }
}
