/*
 * Dagger factory in which each get() constructs a new PasswordSaveModel and applies the member
 * injector to it, so instances are never shared through this factory.
 */
package com.evsatix.player.own.models.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PasswordSaveModelFactory implements Factory<PasswordSaveModel> {
    private final MembersInjector<PasswordSaveModel> injector;

    @Override
    public PasswordSaveModel get() {
        return createModel();
    }

    public PasswordSaveModelFactory(MembersInjector<PasswordSaveModel> injector) {
        // This check runs only when JVM assertions are enabled; otherwise a null injector fails
        // when injectMembers is called.
        assert injector != null;
        this.injector = injector;
    }

    public PasswordSaveModel createModel() {
        PasswordSaveModel model = new PasswordSaveModel();
        injector.injectMembers(model);
        return model;
    }

    public static Factory<PasswordSaveModel> create(MembersInjector<PasswordSaveModel> injector) {
        return new PasswordSaveModelFactory(injector);
    }
}
