/*
 * Dagger provider for PlayerModelImpl. get() delegates to createInstance, which builds a new
 * instance and runs the members injector on it, so repeated calls never share an object.
 */
package com.evsatix.player.own.models.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

@SuppressWarnings({
        "unchecked",
        "uncheck1ed"
})
public final class PlayerModelFactory implements Factory<PlayerModelImpl> {
    private final MembersInjector<PlayerModelImpl> membersInjector;

    public PlayerModelFactory(MembersInjector<PlayerModelImpl> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public PlayerModelImpl get() {
        return createInstance();
    }

    public PlayerModelImpl createInstance() {
        PlayerModelImpl instance = new PlayerModelImpl();
        // Must follow construction, or members injected into PlayerModelImpl or BaseModel stay
        // unset.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<PlayerModelImpl> create(MembersInjector<PlayerModelImpl> membersInjector) {
        return new PlayerModelFactory(membersInjector);
    }
}
