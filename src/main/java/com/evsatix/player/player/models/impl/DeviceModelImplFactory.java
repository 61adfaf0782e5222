/*
 * Dagger factory for DeviceModelImpl. Each get call builds a new model, runs the supplied members
 * injector on it and returns it, so callers never receive an instance whose injected fields are
 * unset.
 */
package com.evsatix.player.player.models.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DeviceModelImplFactory implements Factory<DeviceModelImpl> {
    private final MembersInjector<DeviceModelImpl> membersInjector;

    public DeviceModelImplFactory(MembersInjector<DeviceModelImpl> membersInjector) {
        // Checked only when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public DeviceModelImpl get() {
        DeviceModelImpl model = new DeviceModelImpl();
        membersInjector.injectMembers(model);
        return model;
    }

    public static Factory<DeviceModelImpl> create(MembersInjector<DeviceModelImpl> membersInjector) {
        return new DeviceModelImplFactory(membersInjector);
    }
}
