/*
 * Dagger factory in which each get() creates a new EmptyModel and passes it through the member
 * injector before returning it.
 */
package com.evsatix.player.own.models.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class EmptyModelFactory implements Factory<EmptyModel> {
    private final MembersInjector<EmptyModel> injector;

    @Override
    public EmptyModel get() {
        return createModel();
    }

    public EmptyModelFactory(MembersInjector<EmptyModel> injector) {
        // This check runs only with assertions enabled; otherwise a null injector fails when
        // createModel calls injectMembers.
        assert injector != null;
        this.injector = injector;
    }

    public EmptyModel createModel() {
        EmptyModel model = new EmptyModel();
        injector.injectMembers(model);
        return model;
    }

    public static Factory<EmptyModel> create(MembersInjector<EmptyModel> injector) {
        return new EmptyModelFactory(injector);
    }
}
