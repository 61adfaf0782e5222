/*
 * Dagger factory for ReceivedListRepository. Every get() constructs a new repository and runs the
 * member injector on it, so this factory holds no instance of its own.
 */
package com.evsatix.player.own.models.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SingletonModelFactory implements Factory<ReceivedListRepository> {
    private final MembersInjector<ReceivedListRepository> injector;

    @Override
    public ReceivedListRepository get() {
        return createModel();
    }

    public SingletonModelFactory(MembersInjector<ReceivedListRepository> injector) {
        // This check runs only with JVM assertions enabled; otherwise a null injector fails later,
        // when injectMembers is called.
        assert injector != null;
        this.injector = injector;
    }

    public ReceivedListRepository createModel() {
        ReceivedListRepository model = new ReceivedListRepository();
        injector.injectMembers(model);
        return model;
    }

    public static Factory<ReceivedListRepository> create(MembersInjector<ReceivedListRepository> injector) {
        return new SingletonModelFactory(injector);
    }
}
