/*
 * Dagger factory for NeighborPresenter2. get() obtains a ShareServerModelImpl from its provider,
 * constructs the presenter with it and then applies the members injector. No instance is kept
 * between calls, so each get() returns a new presenter.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.share.models.core.ShareServerModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeighborPresenter_Factory implements Factory<NeighborPresenter2> {
  private final MembersInjector<NeighborPresenter2> neighborPresenterMembersInjector;
  private final Provider<ShareServerModelImpl> shareServerModelProvider;

  public NeighborPresenter_Factory(
      MembersInjector<NeighborPresenter2> neighborPresenterMembersInjector,
      Provider<ShareServerModelImpl> shareServerModelProvider) {
    // These checks only fire with Java assertions enabled. Otherwise a null provider or injector
    // is stored and fails later, when get() runs.
    assert neighborPresenterMembersInjector != null;
    this.neighborPresenterMembersInjector = neighborPresenterMembersInjector;
    assert shareServerModelProvider != null;
    this.shareServerModelProvider = shareServerModelProvider;
  }

  @Override
  public NeighborPresenter2 get() {
    NeighborPresenter2 instance = new NeighborPresenter2(shareServerModelProvider.get());
    // Injection needs the constructed instance, so it must come after the constructor call.
    neighborPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NeighborPresenter2> create(
      MembersInjector<NeighborPresenter2> neighborPresenterMembersInjector,
      Provider<ShareServerModelImpl> shareServerModelProvider) {
    return new NeighborPresenter_Factory(
        neighborPresenterMembersInjector, shareServerModelProvider);
  }
}
