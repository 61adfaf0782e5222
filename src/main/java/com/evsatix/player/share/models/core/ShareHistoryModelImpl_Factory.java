/*
 * Dagger Factory for ShareHistoryModelImpl: each get() constructs a new model with the no-argument
 * constructor and runs the stored MembersInjector on it before returning it, so no instance is
 * shared between callers.
 */
package com.evsatix.player.share.models.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ShareHistoryModelImpl_Factory
    implements Factory<ShareHistoryModelImpl> {

    /** The member injector.  */
    private final MembersInjector<ShareHistoryModelImpl> membersInjector;

    @Override
    public ShareHistoryModelImpl get() {
        return newInstance();
    }

    /**
     * The assert rejects a null injector only when assertions are enabled at runtime.
     */
    public ShareHistoryModelImpl_Factory(MembersInjector<ShareHistoryModelImpl> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public ShareHistoryModelImpl newInstance() {
        ShareHistoryModelImpl instance = new ShareHistoryModelImpl();
        // Injection has to follow construction, since it fills in an existing object.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ShareHistoryModelImpl> create(MembersInjector<ShareHistoryModelImpl> membersInjector) {
        return new ShareHistoryModelImpl_Factory(membersInjector);
    }
}
