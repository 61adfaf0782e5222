/*
 * Dagger Factory for ShareDiscoveryModelImpl: each request builds a new instance with the
 * no-argument constructor and passes it through the stored MembersInjector, so every caller gets
 * its own injected object rather than a shared one.
 */
package com.evsatix.player.share.models.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ShareDiscoveryModelImpl_Factory
    implements Factory<ShareDiscoveryModelImpl> {

    /** The member injector.  */
    private final MembersInjector<ShareDiscoveryModelImpl> membersInjector;

    @Override
    public ShareDiscoveryModelImpl get() {
        return newInstance();
    }

    /**
     * Precondition: the injector is non-null; the assert enforces it only with assertions enabled.
     */
    public ShareDiscoveryModelImpl_Factory(MembersInjector<ShareDiscoveryModelImpl> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public ShareDiscoveryModelImpl newInstance() {
        ShareDiscoveryModelImpl instance = new ShareDiscoveryModelImpl();
        // Without this step the returned object would lack member injection.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ShareDiscoveryModelImpl> create(MembersInjector<ShareDiscoveryModelImpl> membersInjector) {
        return new ShareDiscoveryModelImpl_Factory(membersInjector);
    }
}
