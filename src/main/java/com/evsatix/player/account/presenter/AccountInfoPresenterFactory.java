/*
 * Dagger factory for AccountInfoPresenter. Each get() builds a new presenter around a model taken
 * from the provider, then runs the members injector on it before returning it. The static create
 * method yields the same factory as the public constructor.
 */
package com.evsatix.player.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import com.evsatix.player.account.model.impl.AccountInfoModel;

public final class AccountInfoPresenterFactory implements Factory<AccountInfoPresenter> {
    private final MembersInjector<AccountInfoPresenter> membersInjector;
    private final Provider<AccountInfoModel> provider;

    @Override
    public AccountInfoPresenter get() {
        return createInstance();
    }

    public AccountInfoPresenterFactory(
            MembersInjector<AccountInfoPresenter> membersInjector, Provider<AccountInfoModel> provider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    public AccountInfoPresenter createInstance() {
        AccountInfoPresenter instance = new AccountInfoPresenter(provider.get());
        // Members are injected only after the constructor returns, so fields marked @Inject are
        // still unset while the constructor runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<AccountInfoPresenter> create(
            MembersInjector<AccountInfoPresenter> membersInjector, Provider<AccountInfoModel> provider) {
        return new AccountInfoPresenterFactory(membersInjector, provider);
    }
}
