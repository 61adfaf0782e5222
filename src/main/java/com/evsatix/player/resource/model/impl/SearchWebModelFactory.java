/*
 * Dagger provider of SearchWebModelImpl. Each get call constructs a fresh instance, injects its
 * members through the stored injector and returns it, without caching. create builds the factory
 * and exposes it as Factory.
 */
package com.evsatix.player.resource.model.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchWebModelFactory implements Factory<SearchWebModelImpl> {
    private final MembersInjector<SearchWebModelImpl> searchWebModelImplMembersInjector;

    public SearchWebModelFactory(MembersInjector<SearchWebModelImpl> searchWebModelImplMembersInjector) {
        // Active only when assertions are enabled; otherwise null is stored.
        assert searchWebModelImplMembersInjector != null;
        this.searchWebModelImplMembersInjector = searchWebModelImplMembersInjector;
    }

    @Override
    public SearchWebModelImpl get() {
        return MembersInjectors.injectMembers(searchWebModelImplMembersInjector, new SearchWebModelImpl());
    }

    public static Factory<SearchWebModelImpl> create(MembersInjector<SearchWebModelImpl> searchWebModelImplMembersInjector) {
        return new SearchWebModelFactory(searchWebModelImplMembersInjector);
    }
}
