/*
 * Dagger factory in which every get() constructs a new FinishedTasksModel and applies the member
 * injector to it, so instances are never shared through this factory.
 */
package com.evsatix.player.own.models.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FinishedTasksModelFactory implements Factory<FinishedTasksModel> {
    private final MembersInjector<FinishedTasksModel> injector;

    @Override
    public FinishedTasksModel get() {
        return createModel();
    }

    public FinishedTasksModelFactory(MembersInjector<FinishedTasksModel> injector) {
        // This check runs only when JVM assertions are enabled; otherwise a null injector fails
        // inside createModel.
        assert injector != null;
        this.injector = injector;
    }

    public FinishedTasksModel createModel() {
        FinishedTasksModel model = new FinishedTasksModel();
        injector.injectMembers(model);
        return model;
    }

    public static Factory<FinishedTasksModel> create(MembersInjector<FinishedTasksModel> injector) {
        return new FinishedTasksModelFactory(injector);
    }
}
