/*
 * Dagger Factory that builds ShareModelImpl objects: each get() constructs a new one with the
 * no-argument constructor and runs the supplied MembersInjector on it before handing it out, so no
 * instance is cached.
 */
package com.evsatix.player.share.models.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ReceiveTaskModelImpl_Factory
    implements Factory<ShareModelImpl> {

    /** The member injector.  */
    private final MembersInjector<ShareModelImpl> membersInjector;

    @Override
    public ShareModelImpl get() {
        return newInstance();
    }

    /**
     * The injector is required; the assert checks this only when the JVM runs with assertions
     * enabled.
     */
    public ReceiveTaskModelImpl_Factory(MembersInjector<ShareModelImpl> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public ShareModelImpl newInstance() {
        ShareModelImpl instance = new ShareModelImpl();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ShareModelImpl> create(MembersInjector<ShareModelImpl> membersInjector) {
        return new ReceiveTaskModelImpl_Factory(membersInjector);
    }
}
