/*
 * Dagger factory for PasswordModel. A new instance is made and member-injected on every get, and
 * none is retained.
 */
package com.evsatix.player.account.model.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PasswordModelFactory implements Factory<PasswordModel> {
    private final MembersInjector<PasswordModel> membersInjector;

    public PasswordModelFactory(MembersInjector<PasswordModel> membersInjector) {
        // Effective only with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public PasswordModel get() {
        PasswordModel instance = new PasswordModel();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<PasswordModel> create(MembersInjector<PasswordModel> membersInjector) {
        return new PasswordModelFactory(membersInjector);
    }
}
