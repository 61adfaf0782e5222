/*
 * Dagger factory that builds a new UserCollectionModelImpl on each get() and then runs the stored
 * members injector on it, so the injected fields are set before the instance is returned.
 */
package com.evsatix.player.resource.model.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserCollectionModelFactory implements Factory<UserCollectionModelImpl> {
    private final MembersInjector<UserCollectionModelImpl> userCollectionModelImplMembersInjector;

    public UserCollectionModelFactory(MembersInjector<UserCollectionModelImpl> userCollectionModelImplMembersInjector) {
        // The null check runs only when JVM assertions are enabled.
        assert userCollectionModelImplMembersInjector != null;
        this.userCollectionModelImplMembersInjector = userCollectionModelImplMembersInjector;
    }

    @Override
    public UserCollectionModelImpl get() {
        // Construction comes first, then injection, so the constructor cannot use injected fields.
        return MembersInjectors.injectMembers(userCollectionModelImplMembersInjector, new UserCollectionModelImpl());
    }

    public static Factory<UserCollectionModelImpl> create(MembersInjector<UserCollectionModelImpl> userCollectionModelImplMembersInjector) {
        return new UserCollectionModelFactory(userCollectionModelImplMembersInjector);
    }
}
