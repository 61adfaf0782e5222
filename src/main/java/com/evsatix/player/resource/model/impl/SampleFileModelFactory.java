/*
 * Dagger factory for SampleFileModelImpl. get constructs a new instance on each call and applies
 * the injected MembersInjector before handing it out. create is a static shortcut that returns the
 * factory typed as Factory.
 */
package com.evsatix.player.resource.model.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SampleFileModelFactory implements Factory<SampleFileModelImpl> {
    private final MembersInjector<SampleFileModelImpl> sampleFileModelImplMembersInjector;

    public SampleFileModelFactory(MembersInjector<SampleFileModelImpl> sampleFileModelImplMembersInjector) {
        // The assert runs only with assertions enabled; without them a null injector is stored as
        // is.
        assert sampleFileModelImplMembersInjector != null;
        this.sampleFileModelImplMembersInjector = sampleFileModelImplMembersInjector;
    }

    @Override
    public SampleFileModelImpl get() {
        return MembersInjectors.injectMembers(sampleFileModelImplMembersInjector, new SampleFileModelImpl());
    }

    public static Factory<SampleFileModelImpl> create(MembersInjector<SampleFileModelImpl> sampleFileModelImplMembersInjector) {
        return new SampleFileModelFactory(sampleFileModelImplMembersInjector);
    }
}
