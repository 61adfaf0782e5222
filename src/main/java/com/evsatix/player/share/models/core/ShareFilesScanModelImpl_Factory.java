/*
 * Dagger Factory for ShareFilesScanModelImpl: each get() delegates to newInstance, which
 * constructs a fresh object and applies the stored MembersInjector before returning it, so
 * instances are never reused between calls.
 */
package com.evsatix.player.share.models.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ShareFilesScanModelImpl_Factory
    implements Factory<ShareFilesScanModelImpl> {

    /** The member injector.  */
    private final MembersInjector<ShareFilesScanModelImpl> membersInjector;

    @Override
    public ShareFilesScanModelImpl get() {
        return newInstance();
    }

    /**
     * Null injectors are rejected by the assert only when assertions are enabled; otherwise
     * newInstance fails when it calls injectMembers.
     */
    public ShareFilesScanModelImpl_Factory(MembersInjector<ShareFilesScanModelImpl> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public ShareFilesScanModelImpl newInstance() {
        ShareFilesScanModelImpl instance = new ShareFilesScanModelImpl();
        // Members are injected after construction, so the constructor cannot rely on them.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ShareFilesScanModelImpl> create(MembersInjector<ShareFilesScanModelImpl> membersInjector) {
        return new ShareFilesScanModelImpl_Factory(membersInjector);
    }
}
