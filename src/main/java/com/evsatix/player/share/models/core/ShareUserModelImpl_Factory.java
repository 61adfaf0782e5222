/*
 * Dagger Factory for ShareUserModelImpl: get() returns newInstance(), which creates the model with
 * its no-argument constructor and runs the stored MembersInjector on it, so each call yields a new
 * injected object.
 */
package com.evsatix.player.share.models.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ShareUserModelImpl_Factory
    implements Factory<ShareUserModelImpl> {

    /** The member injector.  */
    private final MembersInjector<ShareUserModelImpl> membersInjector;

    @Override
    public ShareUserModelImpl get() {
        return newInstance();
    }

    /**
     * The assert guards against a null injector only when assertions are enabled.
     */
    public ShareUserModelImpl_Factory(MembersInjector<ShareUserModelImpl> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public ShareUserModelImpl newInstance() {
        // Injection must follow this line, since it operates on the constructed object.
        ShareUserModelImpl instance = new ShareUserModelImpl();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ShareUserModelImpl> create(MembersInjector<ShareUserModelImpl> membersInjector) {
        return new ShareUserModelImpl_Factory(membersInjector);
    }
}
