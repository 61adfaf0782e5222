/*
 * Dagger factory for RecommendModel: each get() builds a new model with the no-argument
 * constructor and runs the members injector on it, so no instance is shared between calls.
 */
package com.evsatix.player.player.models.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RecommendModelFactory implements Factory<RecommendModel> {
    private final MembersInjector<RecommendModel> membersInjector;

    public RecommendModelFactory(MembersInjector<RecommendModel> membersInjector2) {
        // The null check is an assert and runs only when assertions are enabled; otherwise a null
        // injector fails at the first create().
        assert membersInjector2 != null;
        this.membersInjector = membersInjector2;
    }

    @Override
    public RecommendModel get() {
        return create();
    }

    public RecommendModel create() {
        RecommendModel recommendModel = new RecommendModel();
        this.membersInjector.injectMembers(recommendModel);
        return recommendModel;
    }

    public static Factory<RecommendModel> create(MembersInjector<RecommendModel> membersInjector2) {
        return new RecommendModelFactory(membersInjector2);
    }
}
