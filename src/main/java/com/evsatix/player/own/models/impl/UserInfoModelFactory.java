/*
 * Dagger factory in which each get() constructs a new UserInfoModel and runs the member injector
 * on it before returning it.
 */
package com.evsatix.player.own.models.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class UserInfoModelFactory implements Factory<UserInfoModel> {
    private final MembersInjector<UserInfoModel> injector;

    @Override
    public UserInfoModel get() {
        return createModel();
    }

    public UserInfoModelFactory(MembersInjector<UserInfoModel> injector) {
        // This check runs only with JVM assertions enabled; otherwise a null injector fails later,
        // when injectMembers is called.
        assert injector != null;
        this.injector = injector;
    }

    public UserInfoModel createModel() {
        UserInfoModel model = new UserInfoModel();
        injector.injectMembers(model);
        return model;
    }

    public static Factory<UserInfoModel> create(MembersInjector<UserInfoModel> injector) {
        return new UserInfoModelFactory(injector);
    }
}
