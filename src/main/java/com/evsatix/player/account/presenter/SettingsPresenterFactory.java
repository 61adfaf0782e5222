/*
 * Dagger factory that builds a SettingsPresenter on every get(). It calls the constructor with the
 * provider's model and then runs members injection on the new object.
 */
package com.evsatix.player.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import com.evsatix.player.account.model.impl.SettingsModel;

public final class SettingsPresenterFactory implements Factory<SettingsPresenter> {
    private final MembersInjector<SettingsPresenter> membersInjector;
    private final Provider<SettingsModel> provider;

    @Override
    public SettingsPresenter get() {
        return createInstance();
    }

    public SettingsPresenterFactory(
            MembersInjector<SettingsPresenter> membersInjector, Provider<SettingsModel> provider) {
        // Asserts guard the arguments only when the JVM runs with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    public SettingsPresenter createInstance() {
        SettingsPresenter instance = new SettingsPresenter(provider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<SettingsPresenter> create(
            MembersInjector<SettingsPresenter> membersInjector, Provider<SettingsModel> provider) {
        return new SettingsPresenterFactory(membersInjector, provider);
    }
}
