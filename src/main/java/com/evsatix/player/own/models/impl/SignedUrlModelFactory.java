/*
 * Dagger factory for SignedUrlModelImpl. Every get() constructs a new model and applies the member
 * injector to it, so this factory caches nothing.
 */
package com.evsatix.player.own.models.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SignedUrlModelFactory implements Factory<SignedUrlModelImpl> {
    private final MembersInjector<SignedUrlModelImpl> injector;

    @Override
    public SignedUrlModelImpl get() {
        return createModel();
    }

    public SignedUrlModelFactory(MembersInjector<SignedUrlModelImpl> injector) {
        // This check runs only when JVM assertions are enabled; otherwise a null injector fails
        // inside createModel.
        assert injector != null;
        this.injector = injector;
    }

    public SignedUrlModelImpl createModel() {
        SignedUrlModelImpl model = new SignedUrlModelImpl();
        injector.injectMembers(model);
        return model;
    }

    public static Factory<SignedUrlModelImpl> create(MembersInjector<SignedUrlModelImpl> injector) {
        return new SignedUrlModelFactory(injector);
    }
}
