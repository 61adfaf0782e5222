/*
 * Dagger factory for SearchPresenter2. get builds it with a SearchModelImpl from the provider as
 * its constructor argument, then runs the members injector so the injected model fields are filled
 * before the instance is returned.
 */
package com.evsatix.player.resource.presenter;

import com.evsatix.player.resource.model.impl.SearchModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter2> {
  private final MembersInjector<SearchPresenter2> membersInjector;

  private final Provider<SearchModelImpl> provider;

  public SearchPresenter_Factory(
      MembersInjector<SearchPresenter2> membersInjector, Provider<SearchModelImpl> provider) {
    // These asserts reject null arguments only when assertions are enabled; otherwise a null
    // provider fails later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SearchPresenter2 get() {
    SearchPresenter2 instance = new SearchPresenter2(provider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SearchPresenter2> create(
      MembersInjector<SearchPresenter2> membersInjector, Provider<SearchModelImpl> provider) {
    return new SearchPresenter_Factory(membersInjector, provider);
  }
}
