/*
 * Dagger factory for ResetPasswordModel. get constructs a new model, runs the members injector on
 * it and returns it. Nothing is cached, so each injection point gets its own model.
 */
package com.evsatix.player.account.model.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ResetPasswordModelFactory implements Factory<ResetPasswordModel> {
    private final MembersInjector<ResetPasswordModel> membersInjector;

    public ResetPasswordModelFactory(MembersInjector<ResetPasswordModel> membersInjector) {
        // The null check happens only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public ResetPasswordModel get() {
        ResetPasswordModel instance = new ResetPasswordModel();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ResetPasswordModel> create(MembersInjector<ResetPasswordModel> membersInjector) {
        return new ResetPasswordModelFactory(membersInjector);
    }
}
