/*
 * Dagger Factory for ShareStatisticsModelImpl: each get() delegates to newInstance, which
 * constructs the model and applies member injection through the stored MembersInjector, so every
 * caller receives a separate, fully injected instance.
 */
package com.evsatix.player.share.models.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ShareStatisticsModelImpl_Factory
    implements Factory<ShareStatisticsModelImpl> {

    /** The member injector.  */
    private final MembersInjector<ShareStatisticsModelImpl> membersInjector;

    @Override
    public ShareStatisticsModelImpl get() {
        return newInstance();
    }

    /**
     * Precondition: a non-null injector; the assert checks it only when assertions are enabled.
     */
    public ShareStatisticsModelImpl_Factory(MembersInjector<ShareStatisticsModelImpl> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public ShareStatisticsModelImpl newInstance() {
        ShareStatisticsModelImpl instance = new ShareStatisticsModelImpl();
        // Runs after the constructor, so injected members are not yet set while the constructor
        // runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ShareStatisticsModelImpl> create(MembersInjector<ShareStatisticsModelImpl> membersInjector) {
        return new ShareStatisticsModelImpl_Factory(membersInjector);
    }
}
