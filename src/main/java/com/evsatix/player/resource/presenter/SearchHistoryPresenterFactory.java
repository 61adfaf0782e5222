/*
 * Builds SearchHistoryPresenter instances for the dependency injection graph. Each get call
 * constructs a new presenter with a model taken from the provider, then runs the members injector
 * on it, so injected fields are set after construction. The static create method wraps the two
 * dependencies into a factory.
 */
package com.evsatix.player.resource.presenter;

import com.evsatix.player.resource.model.impl.SearchHistoryDbModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchHistoryPresenterFactory implements Factory<SearchHistoryPresenter> {
  private final MembersInjector<SearchHistoryPresenter> membersInjector;

  private final Provider<SearchHistoryDbModelImpl> modelProvider;

  public SearchHistoryPresenterFactory(MembersInjector<SearchHistoryPresenter> membersInjector, Provider<SearchHistoryDbModelImpl> modelProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchHistoryPresenter get() {
    return createPresenter();
  }

  public SearchHistoryPresenter createPresenter() {
    // Each call looks the model up again and creates a new presenter; the factory keeps no
    // instance.
    SearchHistoryPresenter mPresenter = new SearchHistoryPresenter(modelProvider.get());
    membersInjector.injectMembers(mPresenter);
    return mPresenter;
  }

  public static Factory<SearchHistoryPresenter> create(MembersInjector<SearchHistoryPresenter> membersInjector, Provider<SearchHistoryDbModelImpl> modelProvider) {
    return new SearchHistoryPresenterFactory(membersInjector, modelProvider);
  }
}
