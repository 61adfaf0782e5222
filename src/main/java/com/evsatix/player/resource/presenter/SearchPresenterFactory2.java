/*
 * Supplies SearchPresenter instances to the dependency injection graph. Each get call builds a new
 * presenter from a SearchModelImpl taken from the provider. It then runs the members injector,
 * which sets the fields the presenter reads in loadHotSearch. create wraps both dependencies into
 * a factory.
 */
package com.evsatix.player.resource.presenter;

import com.evsatix.player.resource.model.impl.SearchModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenterFactory2 implements Factory<SearchPresenter> {
    private final MembersInjector<SearchPresenter> membersInjector;
    private final Provider<SearchModelImpl> modelProvider;

    public SearchPresenterFactory2(MembersInjector<SearchPresenter> membersInjector, Provider<SearchModelImpl> modelProvider) {
        // These asserts take effect only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public SearchPresenter get() {
        return createPresenter();
    }

    public SearchPresenter createPresenter() {
        SearchPresenter mPresenter = new SearchPresenter(modelProvider.get());
        membersInjector.injectMembers(mPresenter);
        return mPresenter;
    }

    public static Factory<SearchPresenter> create(MembersInjector<SearchPresenter> membersInjector, Provider<SearchModelImpl> modelProvider) {
        return new SearchPresenterFactory2(membersInjector, modelProvider);
    }
}
