/*
 * Dagger factory that builds a NetworkAwareSearchPresenter. get constructs it with a
 * SearchWebModelImpl taken from the provider, then runs the members injector on the new instance
 * before returning it.
 */
package com.evsatix.player.resource.presenter;

import com.evsatix.player.resource.model.impl.SearchWebModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkAwareSearchPresenter_Factory implements Factory<NetworkAwareSearchPresenter> {
  private final MembersInjector<NetworkAwareSearchPresenter> membersInjector;

  private final Provider<SearchWebModelImpl> searchResultModelProvider;

  public NetworkAwareSearchPresenter_Factory(
      MembersInjector<NetworkAwareSearchPresenter> membersInjector,
      Provider<SearchWebModelImpl> searchResultModelProvider) {
    // These asserts reject null arguments only when assertions are enabled at runtime; otherwise a
    // null is stored here and fails later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert searchResultModelProvider != null;
    this.searchResultModelProvider = searchResultModelProvider;
  }

  @Override
  public NetworkAwareSearchPresenter get() {
    // Constructor injection happens first and field injection second, so injected fields are not
    // yet set while the constructor runs.
    NetworkAwareSearchPresenter instance = new NetworkAwareSearchPresenter(searchResultModelProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NetworkAwareSearchPresenter> create(
      MembersInjector<NetworkAwareSearchPresenter> membersInjector,
      Provider<SearchWebModelImpl> searchResultModelProvider) {
    return new NetworkAwareSearchPresenter_Factory(membersInjector, searchResultModelProvider);
  }
}
