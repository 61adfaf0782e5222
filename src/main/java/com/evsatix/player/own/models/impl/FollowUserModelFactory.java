/*
 * Dagger factory that builds each FollowUserModel with its plain constructor and then has the
 * MembersInjector fill its injected members, giving a fresh instance per get().
 */
package com.evsatix.player.own.models.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FollowUserModelFactory implements Factory<FollowUserModel> {
    private final MembersInjector<FollowUserModel> injector;

    @Override
    public FollowUserModel get() {
        return createModel();
    }

    public FollowUserModelFactory(MembersInjector<FollowUserModel> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public FollowUserModel createModel() {
        FollowUserModel model = new FollowUserModel();
        // Injection runs after construction, so injected fields are still unset inside the
        // constructor.
        injector.injectMembers(model);
        return model;
    }

    public static Factory<FollowUserModel> create(MembersInjector<FollowUserModel> injector) {
        return new FollowUserModelFactory(injector);
    }
}
