/*
 * Dagger factory for BindModel. Each get returns a new instance whose members have already been
 * injected.
 */
package com.evsatix.player.account.model.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BindModelFactory implements Factory<BindModel> {
    private final MembersInjector<BindModel> membersInjector;

    public BindModelFactory(MembersInjector<BindModel> membersInjector) {
        // Checked only when assertions are on.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public BindModel get() {
        BindModel instance = new BindModel();
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry point that wraps the given injector in a new factory.
     */
    public static Factory<BindModel> create(MembersInjector<BindModel> membersInjector) {
        return new BindModelFactory(membersInjector);
    }
}
