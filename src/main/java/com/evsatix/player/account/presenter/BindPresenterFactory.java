/*
 * Dagger factory for BindPresenter that constructs a fresh presenter on every get(). It takes the
 * model from its provider and then applies the members injector to the result.
 */
package com.evsatix.player.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import com.evsatix.player.account.model.impl.BindModel;

public final class BindPresenterFactory implements Factory<BindPresenter> {
    private final MembersInjector<BindPresenter> membersInjector;
    private final Provider<BindModel> provider;

    @Override
    public BindPresenter get() {
        return createInstance();
    }

    public BindPresenterFactory(MembersInjector<BindPresenter> membersInjector, Provider<BindModel> provider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    public BindPresenter createInstance() {
        // The provider is asked on each call, so any sharing of the model between presenters
        // depends on how that provider is bound.
        BindPresenter instance = new BindPresenter(provider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<BindPresenter> create(
            MembersInjector<BindPresenter> membersInjector, Provider<BindModel> provider) {
        return new BindPresenterFactory(membersInjector, provider);
    }
}
