/*
 * Dagger Factory for ShareDeviceModelImpl: each get() builds a new instance with the no-argument
 * constructor and injects its members through the stored MembersInjector before returning it.
 */
package com.evsatix.player.share.models.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ShareDeviceModelImpl_Factory
    implements Factory<ShareDeviceModelImpl> {

    /** The member injector.  */
    private final MembersInjector<ShareDeviceModelImpl> membersInjector;

    @Override
    public ShareDeviceModelImpl get() {
        return newInstance();
    }

    /**
     * The assert rejects a null injector only when assertions are enabled; otherwise the failure
     * surfaces inside newInstance.
     */
    public ShareDeviceModelImpl_Factory(MembersInjector<ShareDeviceModelImpl> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public ShareDeviceModelImpl newInstance() {
        // Construction must come first; member injection needs an existing object to fill in.
        ShareDeviceModelImpl instance = new ShareDeviceModelImpl();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ShareDeviceModelImpl> create(MembersInjector<ShareDeviceModelImpl> membersInjector) {
        return new ShareDeviceModelImpl_Factory(membersInjector);
    }
}
