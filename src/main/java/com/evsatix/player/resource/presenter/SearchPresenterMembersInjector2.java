/*
 * Sets the field-injected members of a SearchPresenter. injectMembers runs the base presenter
 * injector first, then assigns historyModel and hotSearchModel from their own providers. A null
 * presenter throws NullPointerException. create is the static way to build it, taking the three
 * dependencies in the same order as the constructor.
 */
package com.evsatix.player.resource.presenter;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.resource.model.SearchHistoryModel;
import com.evsatix.player.resource.model.impl.SearchModelImpl;
import com.evsatix.player.resource.model.impl.SearchWebModelImpl;
import com.evsatix.player.resource.views.HotSearchView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPresenterMembersInjector2 implements MembersInjector<SearchPresenter> {
    private final MembersInjector<BasePresenter2<HotSearchView, SearchHistoryModel>> baseInjector;
    private final Provider<SearchWebModelImpl> historyModelProvider;
    private final Provider<SearchModelImpl> hotSearchModelProvider;

    @Override
    public void injectMembers(SearchPresenter presenter) {
        this.injectPresenter(presenter);
    }

    /**
     * The third parameter is named Provider, like the type; inside the constructor that name
     * refers to the parameter, so the lines below check and store the SearchModelImpl provider.
     */
    public SearchPresenterMembersInjector2(MembersInjector<BasePresenter2<HotSearchView, SearchHistoryModel>> injector, Provider<SearchWebModelImpl> provider, Provider<SearchModelImpl> Provider) {
        assert injector != null;
        this.baseInjector = injector;

        assert provider != null;
        this.historyModelProvider = provider;

        assert Provider != null;
        this.hotSearchModelProvider = Provider;
    }

    public void injectPresenter(SearchPresenter instance) {
        if (instance != null) {
            this.baseInjector.injectMembers(instance);
            instance.historyModel = (SearchWebModelImpl)this.historyModelProvider.get();
            // This hotSearchModel is the object SearchPresenter.loadHotSearch calls, and it comes
            // from a separate provider lookup than the constructor argument the factory passes to
            // the base class, so the two can be different instances unless the provider is scoped.
            instance.hotSearchModel = (SearchModelImpl)this.hotSearchModelProvider.get();
        } else {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    }

    public static MembersInjector<SearchPresenter> create(MembersInjector<BasePresenter2<HotSearchView, SearchHistoryModel>> injector, Provider<SearchWebModelImpl> historyProvider, Provider<SearchModelImpl> hotSearchProvider) {
        return new SearchPresenterMembersInjector2(injector, historyProvider, hotSearchProvider);
    }

}
