/*
 * Dagger factory for DownloadListPresenter. get delegates to createInstance, which takes a
 * ResultModelImpl from the provider, passes it to the constructor and then runs member injection.
 * Each call builds a new presenter and asks the provider again, so whether the model is shared
 * depends on that provider's scope.
 */
package com.evsatix.player.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import com.evsatix.player.own.models.impl.ResultModelImpl;

public final class DownloadListPresenterFactory implements Factory<DownloadListPresenter> {
    private final MembersInjector<DownloadListPresenter> membersInjector;
    private final Provider<ResultModelImpl> provider;

    @Override
    public DownloadListPresenter get() {
        return createInstance();
    }

    public DownloadListPresenterFactory(
            MembersInjector<DownloadListPresenter> membersInjector, Provider<ResultModelImpl> provider) {
        // These null checks are asserts, so they run only when the JVM has assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    public DownloadListPresenter createInstance() {
        // Constructor injection comes first and member injection second, so injected fields are
        // not yet set while the constructor runs.
        DownloadListPresenter instance = new DownloadListPresenter(provider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<DownloadListPresenter> create(
            MembersInjector<DownloadListPresenter> membersInjector, Provider<ResultModelImpl> provider) {
        return new DownloadListPresenterFactory(membersInjector, provider);
    }
}
