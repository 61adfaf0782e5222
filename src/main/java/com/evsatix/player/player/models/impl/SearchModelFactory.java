/*
 * Dagger factory for SearchModel. Each get call makes a new model, runs the supplied members
 * injector on it and returns it, so instances are never shared.
 */
package com.evsatix.player.player.models.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SearchModelFactory implements Factory<SearchModel> {
    private final MembersInjector<SearchModel> membersInjector;

    public SearchModelFactory(MembersInjector<SearchModel> membersInjector) {
        // Checked only when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public SearchModel get() {
        SearchModel model = new SearchModel();
        membersInjector.injectMembers(model);
        return model;
    }

    public static Factory<SearchModel> create(MembersInjector<SearchModel> membersInjector) {
        return new SearchModelFactory(membersInjector);
    }
}
