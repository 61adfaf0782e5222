/*
 * Dagger factory for CodeSendPresenter. get() delegates to createInstance, which builds a new
 * presenter from the provider's model and runs members injection on it.
 */
package com.evsatix.player.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import com.evsatix.player.account.model.impl.CodeSendModel;

public final class CodeSendPresenterFactory implements Factory<CodeSendPresenter> {
    private final MembersInjector<CodeSendPresenter> membersInjector;
    private final Provider<CodeSendModel> provider;

    @Override
    public CodeSendPresenter get() {
        return createInstance();
    }

    public CodeSendPresenterFactory(
            MembersInjector<CodeSendPresenter> membersInjector, Provider<CodeSendModel> provider) {
        // The argument checks are plain Java asserts, so without assertions enabled a null is
        // accepted here.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    public CodeSendPresenter createInstance() {
        CodeSendPresenter instance = new CodeSendPresenter(provider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<CodeSendPresenter> create(
            MembersInjector<CodeSendPresenter> membersInjector, Provider<CodeSendModel> provider) {
        return new CodeSendPresenterFactory(membersInjector, provider);
    }
}
