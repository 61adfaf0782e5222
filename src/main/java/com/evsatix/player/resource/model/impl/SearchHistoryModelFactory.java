/*
 * Produces a new SearchHistoryDbModelImpl on every get call. It first constructs the object with
 * the no-argument constructor, then passes it through the stored members injector so its injected
 * members are set. create wraps the constructor for callers that expect a Factory.
 */
package com.evsatix.player.resource.model.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchHistoryModelFactory implements Factory<SearchHistoryDbModelImpl> {
    private final MembersInjector<SearchHistoryDbModelImpl> searchHistoryModelImplMembersInjector;

    public SearchHistoryModelFactory(MembersInjector<SearchHistoryDbModelImpl> searchHistoryModelImplMembersInjector) {
        // Enforced only when assertions are enabled; otherwise null is kept.
        assert searchHistoryModelImplMembersInjector != null;
        this.searchHistoryModelImplMembersInjector = searchHistoryModelImplMembersInjector;
    }

    @Override
    public SearchHistoryDbModelImpl get() {
        return MembersInjectors.injectMembers(searchHistoryModelImplMembersInjector, new SearchHistoryDbModelImpl());
    }

    public static Factory<SearchHistoryDbModelImpl> create(MembersInjector<SearchHistoryDbModelImpl> searchHistoryModelImplMembersInjector) {
        return new SearchHistoryModelFactory(searchHistoryModelImplMembersInjector);
    }
}
