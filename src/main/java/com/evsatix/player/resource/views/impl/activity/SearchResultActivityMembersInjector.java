/*
 * Fills the injectable fields of a SearchResultActivity. injectMembers first lets the BaseActivity
 * injector fill the inherited fields, then sets presenter24 from the SearchPresenter2 provider, so
 * the base fields are ready before the subclass field.
 */
package com.evsatix.player.resource.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.resource.contract.SearchContract;
import com.evsatix.player.resource.presenter.SearchPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultActivityMembersInjector implements MembersInjector<SearchResultActivity> {
  private final MembersInjector<BaseActivity<SearchContract>> baseInjector;

  private final Provider<SearchPresenter2> presenterProvider;

  public SearchResultActivityMembersInjector(
      MembersInjector<BaseActivity<SearchContract>> baseInjector,
      Provider<SearchPresenter2> presenterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument passes
    // through unchecked.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SearchResultActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // The provider is asked on each injection, and it decides whether the presenter instance is
    // shared.
    instance.presenter24 = presenterProvider.get();
  }

  public static MembersInjector<SearchResultActivity> create(
      MembersInjector<BaseActivity<SearchContract>> baseInjector,
      Provider<SearchPresenter2> presenterProvider) {
      return new SearchResultActivityMembersInjector(baseInjector, presenterProvider);
  }
}
