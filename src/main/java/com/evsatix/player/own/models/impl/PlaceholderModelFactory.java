/*
 * Dagger factory in which every get() builds a new PlaceholderModel and runs the member injector
 * on it before returning it.
 */
package com.evsatix.player.own.models.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PlaceholderModelFactory implements Factory<PlaceholderModel> {
    private final MembersInjector<PlaceholderModel> injector;

    @Override
    public PlaceholderModel get() {
        return createModel();
    }

    public PlaceholderModelFactory(MembersInjector<PlaceholderModel> injector) {
        // This check runs only with JVM assertions enabled; otherwise a null injector fails later,
        // inside createModel.
        assert injector != null;
        this.injector = injector;
    }

    public PlaceholderModel createModel() {
        PlaceholderModel model = new PlaceholderModel();
        injector.injectMembers(model);
        return model;
    }

    public static Factory<PlaceholderModel> create(MembersInjector<PlaceholderModel> injector) {
        return new PlaceholderModelFactory(injector);
    }
}
