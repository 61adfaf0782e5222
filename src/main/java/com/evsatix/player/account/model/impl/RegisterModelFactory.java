/*
 * Dagger factory for RegisterModel. Every get builds a fresh instance and runs the members
 * injector on it before returning it.
 */
package com.evsatix.player.account.model.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RegisterModelFactory implements Factory<RegisterModel> {
    private final MembersInjector<RegisterModel> membersInjector;

    public RegisterModelFactory(MembersInjector<RegisterModel> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public RegisterModel get() {
        RegisterModel instance = new RegisterModel();
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static creator that wraps the injector in a new factory.
     */
    public static Factory<RegisterModel> create(MembersInjector<RegisterModel> membersInjector) {
        return new RegisterModelFactory(membersInjector);
    }
}
