/*
 * Dagger factory for PlayFolderModelImpl. Each get() constructs a new model and runs the member
 * injector on it, so callers never share an instance through this factory.
 */
package com.evsatix.player.own.models.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FolderModelFactory implements Factory<PlayFolderModelImpl> {
    private final MembersInjector<PlayFolderModelImpl> injector;

    @Override
    public PlayFolderModelImpl get() {
        return createModel();
    }

    public FolderModelFactory(MembersInjector<PlayFolderModelImpl> injector) {
        // This check runs only when JVM assertions are enabled; otherwise a null injector fails
        // when injectMembers is called.
        assert injector != null;
        this.injector = injector;
    }

    public PlayFolderModelImpl createModel() {
        PlayFolderModelImpl model = new PlayFolderModelImpl();
        injector.injectMembers(model);
        return model;
    }

    public static Factory<PlayFolderModelImpl> create(MembersInjector<PlayFolderModelImpl> injector) {
        return new FolderModelFactory(injector);
    }
}
