/*
 * Dagger provider for HotUsersModel. get() delegates to createInstance, which constructs a new
 * HotUsersModel and runs the members injector on it, so every call yields a separate, fully
 * injected object.
 */
package com.evsatix.player.own.models.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "uncheck1ed"
})
public final class FollowingModelFactory implements Factory<HotUsersModel> {
    private final MembersInjector<HotUsersModel> membersInjector;

    public FollowingModelFactory(MembersInjector<HotUsersModel> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public HotUsersModel get() {
        return createInstance();
    }

    public HotUsersModel createInstance() {
        HotUsersModel instance = new HotUsersModel();
        // Must follow construction, or the instance's injected members stay unset.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<HotUsersModel> create(MembersInjector<HotUsersModel> membersInjector) {
        return new FollowingModelFactory(membersInjector);
    }
}
