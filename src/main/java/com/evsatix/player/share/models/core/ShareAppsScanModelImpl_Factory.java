/*
 * Dagger Factory for ShareAppsScanModelImpl: get() and newInstance both return a newly constructed
 * object that has already passed through the MembersInjector, so callers never receive an
 * uninjected or shared instance.
 */
package com.evsatix.player.share.models.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ShareAppsScanModelImpl_Factory
    implements Factory<ShareAppsScanModelImpl> {

    /** The member injector.  */
    private final MembersInjector<ShareAppsScanModelImpl> membersInjector;

    @Override
    public ShareAppsScanModelImpl get() {
        return newInstance();
    }

    /**
     * Assertion-based null check; with assertions off a null injector is stored and only fails
     * when newInstance runs.
     */
    public ShareAppsScanModelImpl_Factory(MembersInjector<ShareAppsScanModelImpl> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public ShareAppsScanModelImpl newInstance() {
        ShareAppsScanModelImpl instance = new ShareAppsScanModelImpl();
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static helper with the same effect as calling the constructor.
     */
    public static Factory<ShareAppsScanModelImpl> create(MembersInjector<ShareAppsScanModelImpl> membersInjector) {
        return new ShareAppsScanModelImpl_Factory(membersInjector);
    }
}
