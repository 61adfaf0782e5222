/*
 * Dagger provider for FavoriteModelImpl. Each get() goes through createInstance and builds a
 * fresh, injected object, so nothing is cached here. The static create method wires in the members
 * injector.
 */
package com.evsatix.player.own.models.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "uncheck1ed"
})
public final class FavoriteModelFactory implements Factory<FavoriteModelImpl> {
    private final MembersInjector<FavoriteModelImpl> membersInjector;

    public FavoriteModelFactory(MembersInjector<FavoriteModelImpl> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public FavoriteModelImpl get() {
        return createInstance();
    }

    public FavoriteModelImpl createInstance() {
        FavoriteModelImpl instance = new FavoriteModelImpl();
        // Injection runs after construction, so injected members are not yet set while the
        // constructor executes.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<FavoriteModelImpl> create(MembersInjector<FavoriteModelImpl> membersInjector) {
        return new FavoriteModelFactory(membersInjector);
    }
}
