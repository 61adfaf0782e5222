/*
 * Dagger Factory for ShareSearchModelImpl: each get() builds a new model with the no-argument
 * constructor and passes it through the stored MembersInjector before returning it, so nothing is
 * cached.
 */
package com.evsatix.player.share.models.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ShareSearchModelImpl_Factory
    implements Factory<ShareSearchModelImpl> {

    /** The member injector.  */
    private final MembersInjector<ShareSearchModelImpl> membersInjector;

    @Override
    public ShareSearchModelImpl get() {
        return newInstance();
    }

    /**
     * A null injector passes silently when assertions are disabled and only fails inside
     * newInstance.
     */
    public ShareSearchModelImpl_Factory(MembersInjector<ShareSearchModelImpl> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public ShareSearchModelImpl newInstance() {
        // Construction precedes injection, so the constructor runs without injected members.
        ShareSearchModelImpl instance = new ShareSearchModelImpl();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ShareSearchModelImpl> create(MembersInjector<ShareSearchModelImpl> membersInjector) {
        return new ShareSearchModelImpl_Factory(membersInjector);
    }
}
