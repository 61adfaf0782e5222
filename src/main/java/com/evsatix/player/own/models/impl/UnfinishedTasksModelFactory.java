/*
 * Dagger factory in which every get() builds a new UnfinishedTasksModel and applies the member
 * injector to it before returning it, so nothing is cached.
 */
package com.evsatix.player.own.models.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class UnfinishedTasksModelFactory implements Factory<UnfinishedTasksModel> {
    private final MembersInjector<UnfinishedTasksModel> injector;

    @Override
    public UnfinishedTasksModel get() {
        return createModel();
    }

    public UnfinishedTasksModelFactory(MembersInjector<UnfinishedTasksModel> injector) {
        // This check runs only when JVM assertions are enabled; otherwise a null injector fails
        // inside createModel.
        assert injector != null;
        this.injector = injector;
    }

    public UnfinishedTasksModel createModel() {
        UnfinishedTasksModel model = new UnfinishedTasksModel();
        injector.injectMembers(model);
        return model;
    }

    public static Factory<UnfinishedTasksModel> create(MembersInjector<UnfinishedTasksModel> injector) {
        return new UnfinishedTasksModelFactory(injector);
    }
}
