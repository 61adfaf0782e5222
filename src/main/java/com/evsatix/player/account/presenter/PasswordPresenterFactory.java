/*
 * Dagger factory producing PasswordPresenter instances. createInstance constructs one around the
 * model from the provider and then runs the members injector before handing it back.
 */
package com.evsatix.player.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import com.evsatix.player.account.model.impl.PasswordModel;

public final class PasswordPresenterFactory implements Factory<PasswordPresenter> {
    private final MembersInjector<PasswordPresenter> membersInjector;
    private final Provider<PasswordModel> provider;

    @Override
    public PasswordPresenter get() {
        return createInstance();
    }

    public PasswordPresenterFactory(
            MembersInjector<PasswordPresenter> membersInjector,
            Provider<PasswordModel> provider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    public PasswordPresenter createInstance() {
        // A new presenter is created per call; this factory keeps no instance between calls.
        PasswordPresenter instance = new PasswordPresenter(provider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<PasswordPresenter> create(
            MembersInjector<PasswordPresenter> membersInjector,
            Provider<PasswordModel> provider) {
        return new PasswordPresenterFactory(membersInjector, provider);
    }
}
