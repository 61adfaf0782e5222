/*
 * Dagger factory for NicknamePresenter. Each get() makes a new presenter from the provider's
 * model, and the members injector then completes it.
 */
package com.evsatix.player.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import com.evsatix.player.account.model.impl.NicknameModel;

public final class NicknamePresenterFactory implements Factory<NicknamePresenter> {
    private final MembersInjector<NicknamePresenter> membersInjector;
    private final Provider<NicknameModel> provider;

    @Override
    public NicknamePresenter get() {
        return createInstance();
    }

    public NicknamePresenterFactory(
            MembersInjector<NicknamePresenter> membersInjector, Provider<NicknameModel> provider) {
        // Without assertions enabled a null provider slips through and only fails when get() first
        // calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    public NicknamePresenter createInstance() {
        NicknamePresenter instance = new NicknamePresenter(provider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<NicknamePresenter> create(
            MembersInjector<NicknamePresenter> membersInjector, Provider<NicknameModel> provider) {
        return new NicknamePresenterFactory(membersInjector, provider);
    }
}
