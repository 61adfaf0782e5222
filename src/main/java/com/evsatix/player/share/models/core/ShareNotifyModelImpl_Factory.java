/*
 * Dagger Factory for ShareNotifyModelImpl: get() delegates to newInstance, which constructs the
 * model and injects its members through the stored MembersInjector, so each call returns a
 * distinct injected object.
 */
package com.evsatix.player.share.models.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ShareNotifyModelImpl_Factory
    implements Factory<ShareNotifyModelImpl> {

    /** The member injector.  */
    private final MembersInjector<ShareNotifyModelImpl> membersInjector;

    @Override
    public ShareNotifyModelImpl get() {
        return newInstance();
    }

    /**
     * The injector must be non-null; the assert enforces this only with assertions enabled.
     */
    public ShareNotifyModelImpl_Factory(MembersInjector<ShareNotifyModelImpl> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public ShareNotifyModelImpl newInstance() {
        ShareNotifyModelImpl instance = new ShareNotifyModelImpl();
        // Skipping this call would hand out an object without member injection.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ShareNotifyModelImpl> create(MembersInjector<ShareNotifyModelImpl> membersInjector) {
        return new ShareNotifyModelImpl_Factory(membersInjector);
    }
}
