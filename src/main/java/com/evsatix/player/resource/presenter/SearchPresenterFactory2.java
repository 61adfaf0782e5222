package com.evsatix.player.resource.presenter;

import com.evsatix.player.resource.model.impl.HotSearchModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenterFactory2 implements Factory<SearchPresenter> {
    private final MembersInjector<SearchPresenter> membersInjector;
    private final Provider<HotSearchModelImpl> modelProvider;

    public SearchPresenterFactory2(MembersInjector<SearchPresenter> membersInjector, Provider<HotSearchModelImpl> modelProvider) {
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

    public static Factory<SearchPresenter> create(MembersInjector<SearchPresenter> membersInjector, Provider<HotSearchModelImpl> modelProvider) {
        return new SearchPresenterFactory2(membersInjector, modelProvider);
    }
}
