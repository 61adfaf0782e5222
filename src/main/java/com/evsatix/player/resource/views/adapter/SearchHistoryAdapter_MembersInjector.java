/*
 * Fills a SearchHistoryAdapter's injected fields in two steps. First it runs the injector for the
 * BaseListAdapter parent. Then it sets the adapter's own presenter from a provider. create builds
 * an instance from the parent injector and the presenter provider.
 */
package com.evsatix.player.resource.views.adapter;

import com.evsatix.player.base.view.adapter.BaseListAdapter;
import com.evsatix.player.bean.SearchHistroyBean;
import com.evsatix.player.resource.presenter.SearchHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchHistoryAdapter_MembersInjector implements MembersInjector<SearchHistoryAdapter> {
  private final MembersInjector<BaseListAdapter<SearchHistroyBean, SearchHistoryPresenter>>
      baseInjector;
  private final Provider<SearchHistoryPresenter> presenterProvider;

  public SearchHistoryAdapter_MembersInjector(
      MembersInjector<BaseListAdapter<SearchHistroyBean, SearchHistoryPresenter>> baseInjector,
      Provider<SearchHistoryPresenter> presenterProvider) {
    // The assert statements run only when JVM assertions are enabled. Otherwise null arguments are
    // stored without complaint.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SearchHistoryAdapter instance) {
    // Rejects a null target up front, so that neither injector touches a missing object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent's members are filled before this class's own field, matching the order in which
    // the class hierarchy is built.
    baseInjector.injectMembers(instance);
    // Each injection asks the provider again, so whether adapters share a presenter depends on how
    // the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SearchHistoryAdapter> create(
      MembersInjector<BaseListAdapter<SearchHistroyBean, SearchHistoryPresenter>> baseInjector,
      Provider<SearchHistoryPresenter> presenterProvider) {
    return new SearchHistoryAdapter_MembersInjector(baseInjector, presenterProvider);
  }
}
