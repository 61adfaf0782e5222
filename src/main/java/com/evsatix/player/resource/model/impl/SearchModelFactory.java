/*
 * Creates SearchModelImpl instances for Dagger. get makes a new instance on every call and lets
 * the stored members injector fill it in before returning it. create is a static shortcut that
 * returns the Factory interface.
 */
package com.evsatix.player.resource.model.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchModelFactory implements Factory<SearchModelImpl> {
    private final MembersInjector<SearchModelImpl> searchModelImplMembersInjector;

    public SearchModelFactory(MembersInjector<SearchModelImpl> searchModelImplMembersInjector) {
        // A null injector trips this check only when assertions are enabled.
        assert searchModelImplMembersInjector != null;
        this.searchModelImplMembersInjector = searchModelImplMembersInjector;
    }

    @Override
    public SearchModelImpl get() {
        return MembersInjectors.injectMembers(searchModelImplMembersInjector, new SearchModelImpl());
    }

    public static Factory<SearchModelImpl> create(MembersInjector<SearchModelImpl> searchModelImplMembersInjector) {
        return new SearchModelFactory(searchModelImplMembersInjector);
    }
}
