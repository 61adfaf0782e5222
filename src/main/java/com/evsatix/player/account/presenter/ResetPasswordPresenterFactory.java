/*
 * Dagger factory for ResetPasswordPresenter. get() builds a new presenter from the provider's
 * ResetPasswordModel and lets the members injector finish it.
 */
package com.evsatix.player.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import com.evsatix.player.account.model.impl.ResetPasswordModel;

public final class ResetPasswordPresenterFactory implements Factory<ResetPasswordPresenter> {
    private final MembersInjector<ResetPasswordPresenter> membersInjector;
    private final Provider<ResetPasswordModel> provider;

    @Override
    public ResetPasswordPresenter get() {
        return createInstance();
    }

    public ResetPasswordPresenterFactory(
            MembersInjector<ResetPasswordPresenter> membersInjector, Provider<ResetPasswordModel> provider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    public ResetPasswordPresenter createInstance() {
        // The model must come through the constructor, because showLogin uses it and members
        // injection happens only afterwards.
        ResetPasswordPresenter instance = new ResetPasswordPresenter(provider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ResetPasswordPresenter> create(
            MembersInjector<ResetPasswordPresenter> membersInjector, Provider<ResetPasswordModel> provider) {
        return new ResetPasswordPresenterFactory(membersInjector, provider);
    }
}
