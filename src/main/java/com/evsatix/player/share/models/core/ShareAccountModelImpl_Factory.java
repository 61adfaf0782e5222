/*
 * Dagger Factory for ShareAccountModelImpl: get() delegates to newInstance, which creates a fresh
 * object and applies member injection before returning it, so each call yields a separate
 * instance.
 */
package com.evsatix.player.share.models.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ShareAccountModelImpl_Factory
    implements Factory<ShareAccountModelImpl> {

    /** The member injector.  */
    private final MembersInjector<ShareAccountModelImpl> membersInjector;

    @Override
    public ShareAccountModelImpl get() {
        return newInstance();
    }

    /**
     * A null injector would fail later in newInstance; the assert catches it here only when
     * assertions are enabled.
     */
    public ShareAccountModelImpl_Factory(MembersInjector<ShareAccountModelImpl> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public ShareAccountModelImpl newInstance() {
        ShareAccountModelImpl instance = new ShareAccountModelImpl();
        // Injection runs after the constructor, so anything the constructor does cannot see
        // injected members yet.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ShareAccountModelImpl> create(MembersInjector<ShareAccountModelImpl> membersInjector) {
        return new ShareAccountModelImpl_Factory(membersInjector);
    }
}
