/*
 * Dagger factory for PhoneLoginPresenter that builds a new presenter from the provider's model on
 * each get(), then applies members injection to it.
 */
package com.evsatix.player.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import com.evsatix.player.account.model.impl.PhoneLoginModel;

public final class PhoneLoginPresenterFactory implements Factory<PhoneLoginPresenter> {
    private final MembersInjector<PhoneLoginPresenter> membersInjector;
    private final Provider<PhoneLoginModel> provider;

    @Override
    public PhoneLoginPresenter get() {
        return createInstance();
    }

    public PhoneLoginPresenterFactory(
            MembersInjector<PhoneLoginPresenter> membersInjector,
            Provider<PhoneLoginModel> provider) {
        // These checks hold only when assertions are enabled; otherwise a null argument is stored
        // unchecked.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    public PhoneLoginPresenter createInstance() {
        PhoneLoginPresenter instance = new PhoneLoginPresenter(provider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<PhoneLoginPresenter> create(
            MembersInjector<PhoneLoginPresenter> membersInjector,
            Provider<PhoneLoginModel> provider) {
        return new PhoneLoginPresenterFactory(membersInjector, provider);
    }
}
