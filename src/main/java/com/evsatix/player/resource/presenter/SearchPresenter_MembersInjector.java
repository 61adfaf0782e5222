/*
 * Dagger members injector for SearchPresenter2. It first delegates to the injector for the
 * BasePresenter superclass, then sets the three package-visible model fields from their providers.
 * Factories call it right after construction, so these fields are still null inside the
 * constructor. Each provider's get is called on every injection, so whether instances are shared
 * depends on how each provider is scoped.
 */
package com.evsatix.player.resource.presenter;

import com.evsatix.player.base.presenter.impl.BasePresenter;
import com.evsatix.player.own.models.impl.FollowUserModel;
import com.evsatix.player.resource.model.SearchHistoryModel;
import com.evsatix.player.resource.model.impl.SearchModelImpl;
import com.evsatix.player.resource.model.impl.SearchWebModelImpl;
import com.evsatix.player.resource.views.SearchView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter2> {
  private final MembersInjector<BasePresenter<SearchView, SearchHistoryModel>> superMembersInjector;
  private final Provider<SearchWebModelImpl> searchResultModelProvider;

  private final Provider<FollowUserModel> suggestModelProvider;

  private final Provider<SearchModelImpl> hotWordModelProvider;

  public SearchPresenter_MembersInjector(
      MembersInjector<BasePresenter<SearchView, SearchHistoryModel>> superMembersInjector,
      Provider<SearchWebModelImpl> searchResultModelProvider,
      Provider<FollowUserModel> suggestModelProvider,
      Provider<SearchModelImpl> hotWordModelProvider) {
    // Null providers are caught here only when assertions are enabled; otherwise they are stored
    // and fail on the first injection.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert searchResultModelProvider != null;
    this.searchResultModelProvider = searchResultModelProvider;
    assert suggestModelProvider != null;
    this.suggestModelProvider = suggestModelProvider;
    assert hotWordModelProvider != null;
    this.hotWordModelProvider = hotWordModelProvider;
  }

  @Override
  public void injectMembers(SearchPresenter2 instance) {
    // A null instance fails fast with a descriptive NullPointerException, before any provider is
    // queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first and this class's fields second, so base-class state is
    // in place before the subclass models are assigned.
    superMembersInjector.injectMembers(instance);
    instance.searchResultModel = searchResultModelProvider.get();
    instance.suggestModel = suggestModelProvider.get();
    instance.hotWordModel = hotWordModelProvider.get();
  }

  public static MembersInjector<SearchPresenter2> create(
      MembersInjector<BasePresenter<SearchView, SearchHistoryModel>> superMembersInjector,
      Provider<SearchWebModelImpl> searchResultModelProvider,
      Provider<FollowUserModel> suggestModelProvider,
      Provider<SearchModelImpl> hotWordModelProvider) {
    return new SearchPresenter_MembersInjector(
        superMembersInjector, searchResultModelProvider, suggestModelProvider, hotWordModelProvider);
  }
}
