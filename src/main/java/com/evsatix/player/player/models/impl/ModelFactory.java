/*
 * Dagger provider for HotVideoModel. Each get call constructs a new HotVideoModel with its
 * no-argument constructor and passes it through the stored members injector before returning it.
 */
package com.evsatix.player.player.models.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ModelFactory implements Factory<HotVideoModel> {
    private final MembersInjector<HotVideoModel> HotVideoModelMembersInjector;

    public ModelFactory(MembersInjector<HotVideoModel> HotVideoModelMembersInjector) {
        // Checked only when JVM assertions are enabled.
        assert HotVideoModelMembersInjector != null;
        this.HotVideoModelMembersInjector = HotVideoModelMembersInjector;
    }

    @Override
    public HotVideoModel get() {
        HotVideoModel model = new HotVideoModel();
        HotVideoModelMembersInjector.injectMembers(model);
        return model;
    }

    public static Factory<HotVideoModel> create(MembersInjector<HotVideoModel> HotVideoModelMembersInjector) {
        return new ModelFactory(HotVideoModelMembersInjector);
    }
}
