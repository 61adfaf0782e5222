/*
 * Dagger factory that builds a new AccountInfoModel on every get and runs the members injector on
 * it before returning it. Nothing is cached, so each request gets its own instance.
 */
package com.evsatix.player.account.model.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AccountInfoModelFactory implements Factory<AccountInfoModel> {
    private final MembersInjector<AccountInfoModel> membersInjector;

    public AccountInfoModelFactory(MembersInjector<AccountInfoModel> membersInjector) {
        // This null check runs only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public AccountInfoModel get() {
        AccountInfoModel instance = new AccountInfoModel();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<AccountInfoModel> create(MembersInjector<AccountInfoModel> membersInjector) {
        return new AccountInfoModelFactory(membersInjector);
    }
}
