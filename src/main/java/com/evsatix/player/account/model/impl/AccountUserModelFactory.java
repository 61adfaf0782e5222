/*
 * Supplies AccountUserModel to Dagger. Each get builds a fresh instance, injects its members and
 * hands it back without keeping a reference.
 */
package com.evsatix.player.account.model.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AccountUserModelFactory implements Factory<AccountUserModel> {
    private final MembersInjector<AccountUserModel> membersInjector;

    public AccountUserModelFactory(MembersInjector<AccountUserModel> membersInjector) {
        // A null injector is caught here only with assertions on; otherwise the first get fails on
        // it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public AccountUserModel get() {
        AccountUserModel instance = new AccountUserModel();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<AccountUserModel> create(MembersInjector<AccountUserModel> membersInjector) {
        return new AccountUserModelFactory(membersInjector);
    }
}
