/*
 * Dagger factory for ResourceSearchModel. Each get call creates a new model, runs the supplied
 * members injector on it and returns it, so every instance leaves with its injected fields set.
 */
package com.evsatix.player.player.models.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ResourceSearchModelFactory implements Factory<ResourceSearchModel> {
    private final MembersInjector<ResourceSearchModel> membersInjector;

    public ResourceSearchModelFactory(MembersInjector<ResourceSearchModel> membersInjector) {
        // Checked only when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public ResourceSearchModel get() {
        // A new instance on each call; this factory does not cache.
        ResourceSearchModel model = new ResourceSearchModel();
        membersInjector.injectMembers(model);
        return model;
    }

    public static Factory<ResourceSearchModel> create(MembersInjector<ResourceSearchModel> membersInjector) {
        return new ResourceSearchModelFactory(membersInjector);
    }
}
