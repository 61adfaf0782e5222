/*
 * Dagger Factory for ShareFileModelImpl: get() returns newInstance(), which constructs the model
 * and runs the stored MembersInjector on it, so every call produces a separate, injected object.
 */
package com.evsatix.player.share.models.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ShareFileModelImpl_Factory  implements Factory<ShareFileModelImpl> {

    /** The member injector.  */
    private final MembersInjector<ShareFileModelImpl> membersInjector;

    @Override
    public ShareFileModelImpl get() {
        return newInstance();
    }

    /**
     * The assert guards against a null injector only when assertions are enabled at runtime.
     */
    public ShareFileModelImpl_Factory(MembersInjector<ShareFileModelImpl> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public ShareFileModelImpl newInstance() {
        ShareFileModelImpl instance = new ShareFileModelImpl();
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Equivalent to the public constructor; provided as a static entry point.
     */
    public static Factory<ShareFileModelImpl> create(MembersInjector<ShareFileModelImpl> membersInjector) {
        return new ShareFileModelImpl_Factory(membersInjector);
    }
}
