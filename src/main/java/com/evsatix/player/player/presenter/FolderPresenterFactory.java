/*
 * Builds PlayFolderPresenter2 instances for dependency injection. The get method delegates to
 * create, which constructs the presenter from the FolderModelImpl provider and then applies the
 * members injector. The static createFactory method wraps both collaborators in a new factory.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.player.models.impl.FolderModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderPresenterFactory implements Factory<PlayFolderPresenter2> {
    private final MembersInjector<PlayFolderPresenter2> injector;
    private final Provider<FolderModelImpl> provider;

    @Override
    public PlayFolderPresenter2 get() {
        return create();
    }

    public FolderPresenterFactory(MembersInjector<PlayFolderPresenter2> injector, Provider<FolderModelImpl> provider) {
        // These null checks run only when assertions are enabled.
        assert injector != null;
        this.injector = injector;
        assert provider != null;
        this.provider = provider;
    }

    /**
     * Construction must come before injectMembers, since the injector fills fields on an instance
     * that already exists.
     */
    public PlayFolderPresenter2 create() {
        PlayFolderPresenter2 instance = new PlayFolderPresenter2(this.provider.get());
        this.injector.injectMembers(instance);
        return instance;
    }

    public static Factory<PlayFolderPresenter2> createFactory(MembersInjector<PlayFolderPresenter2> injector, Provider<FolderModelImpl> provider) {
        return new FolderPresenterFactory(injector, provider);
    }
}
