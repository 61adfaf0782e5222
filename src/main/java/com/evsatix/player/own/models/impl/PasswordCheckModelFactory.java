/*
 * Dagger factory in which every get() builds a new PasswordCheckModel and runs the member injector
 * on it before returning it, so nothing is cached.
 */
package com.evsatix.player.own.models.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PasswordCheckModelFactory implements Factory<PasswordCheckModel> {
    private final MembersInjector<PasswordCheckModel> injector;

    @Override
    public PasswordCheckModel get() {
        return createModel();
    }

    public PasswordCheckModelFactory(MembersInjector<PasswordCheckModel> injector) {
        // This check runs only with JVM assertions enabled; otherwise a null injector fails later,
        // inside createModel.
        assert injector != null;
        this.injector = injector;
    }

    public PasswordCheckModel createModel() {
        PasswordCheckModel model = new PasswordCheckModel();
        injector.injectMembers(model);
        return model;
    }

    public static Factory<PasswordCheckModel> create(MembersInjector<PasswordCheckModel> injector) {
        return new PasswordCheckModelFactory(injector);
    }
}
