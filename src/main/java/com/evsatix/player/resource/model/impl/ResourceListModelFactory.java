/*
 * Supplies ResourceListModelImpl instances through Dagger's Factory interface. Each get builds a
 * fresh object with the no-argument constructor, runs the stored members injector on it and then
 * returns it, so no instance is shared between calls.
 */
package com.evsatix.player.resource.model.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ResourceListModelFactory implements Factory<ResourceListModelImpl> {
    private final MembersInjector<ResourceListModelImpl> resourceListModelImplMembersInjector;

    public ResourceListModelFactory(MembersInjector<ResourceListModelImpl> resourceListModelImplMembersInjector) {
        // The check runs only when assertions are enabled; without them a null injector is stored
        // as is.
        assert resourceListModelImplMembersInjector != null;
        this.resourceListModelImplMembersInjector = resourceListModelImplMembersInjector;
    }

    @Override
    public ResourceListModelImpl get() {
        return MembersInjectors.injectMembers(resourceListModelImplMembersInjector, new ResourceListModelImpl());
    }

    public static Factory<ResourceListModelImpl> create(MembersInjector<ResourceListModelImpl> resourceListModelImplMembersInjector) {
        return new ResourceListModelFactory(resourceListModelImplMembersInjector);
    }
}
