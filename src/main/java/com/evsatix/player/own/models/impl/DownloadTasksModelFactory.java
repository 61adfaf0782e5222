/*
 * Dagger factory in which every get() call builds a new DownloadTasksModel and runs the member
 * injector on it before returning it, so this factory caches nothing.
 */
package com.evsatix.player.own.models.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DownloadTasksModelFactory implements Factory<DownloadTasksModel> {
    private final MembersInjector<DownloadTasksModel> injector;

    @Override
    public DownloadTasksModel get() {
        return createModel();
    }

    public DownloadTasksModelFactory(MembersInjector<DownloadTasksModel> injector) {
        // This check runs only when JVM assertions are enabled; otherwise a null injector fails
        // later, when createModel calls injectMembers.
        assert injector != null;
        this.injector = injector;
    }

    public DownloadTasksModel createModel() {
        DownloadTasksModel model = new DownloadTasksModel();
        injector.injectMembers(model);
        return model;
    }

    public static Factory<DownloadTasksModel> create(MembersInjector<DownloadTasksModel> injector) {
        return new DownloadTasksModelFactory(injector);
    }
}
