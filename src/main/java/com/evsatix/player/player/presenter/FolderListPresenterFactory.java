/*
 * Builds FolderListPresenter instances for dependency injection. Both get and create construct a
 * presenter from a FolderModelImpl supplied by the provider and then run the members injector on
 * it. The static createFactory method wraps the same two collaborators in a new factory.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.player.models.impl.FolderModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderListPresenterFactory implements Factory<FolderListPresenter> {
    private final MembersInjector<FolderListPresenter> injector;
    private final Provider<FolderModelImpl> provider;

    @Override
    public FolderListPresenter get() {
        return create();
    }

    public FolderListPresenterFactory(MembersInjector<FolderListPresenter> injector, Provider<FolderModelImpl> provider) {
        // These null checks take effect only when assertions are enabled.
        assert injector != null;
        this.injector = injector;
        assert provider != null;
        this.provider = provider;
    }

    /**
     * The presenter is constructed first because field injection needs an existing instance; the
     * injector then fills the fields the constructor does not take.
     */
    public FolderListPresenter create() {
        FolderListPresenter instance = new FolderListPresenter(this.provider.get());
        this.injector.injectMembers(instance);
        return instance;
    }

    public static Factory<FolderListPresenter> createFactory(MembersInjector<FolderListPresenter> injector, Provider<FolderModelImpl> provider) {
        return new FolderListPresenterFactory(injector, provider);
    }
}
