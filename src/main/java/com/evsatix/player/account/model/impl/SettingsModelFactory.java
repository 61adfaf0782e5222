/*
 * Dagger factory for SettingsModel. Each get produces a separate, member-injected instance and
 * keeps no reference to it.
 */
package com.evsatix.player.account.model.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SettingsModelFactory implements Factory<SettingsModel> {
    private final MembersInjector<SettingsModel> membersInjector;

    public SettingsModelFactory(MembersInjector<SettingsModel> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public SettingsModel get() {
        SettingsModel instance = new SettingsModel();
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Wraps the injector in a new factory; no model is built until get.
     */
    public static Factory<SettingsModel> create(MembersInjector<SettingsModel> membersInjector) {
        return new SettingsModelFactory(membersInjector);
    }
}
