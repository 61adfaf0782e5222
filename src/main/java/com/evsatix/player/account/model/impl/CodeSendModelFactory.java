/*
 * Dagger factory producing CodeSendModel. Every get makes a fresh model and runs the members
 * injector on it before returning it.
 */
package com.evsatix.player.account.model.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CodeSendModelFactory implements Factory<CodeSendModel> {
    private final MembersInjector<CodeSendModel> membersInjector;

    public CodeSendModelFactory(MembersInjector<CodeSendModel> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public CodeSendModel get() {
        // No instance is kept, so the model is not scoped by this factory.
        CodeSendModel instance = new CodeSendModel();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<CodeSendModel> create(MembersInjector<CodeSendModel> membersInjector) {
        return new CodeSendModelFactory(membersInjector);
    }
}
