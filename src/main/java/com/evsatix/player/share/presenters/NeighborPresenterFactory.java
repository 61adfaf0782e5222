/*
 * Creates NeighborPresenter instances for Dagger. get constructs a presenter around a
 * ShareSearchModelImpl from the provider, runs the members injector on it, and returns a new
 * presenter on every call.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.share.models.core.ShareSearchModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeighborPresenterFactory implements Factory<NeighborPresenter> {
  private final MembersInjector<NeighborPresenter> membersInjector;
  private final Provider<ShareSearchModelImpl> provider;

  @Override
  public NeighborPresenter get() {
    return newInstance();
  }

  public NeighborPresenterFactory(
      MembersInjector<NeighborPresenter> membersInjector,
      Provider<ShareSearchModelImpl> provider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  public NeighborPresenter newInstance() {
    NeighborPresenter instance = new NeighborPresenter(provider.get());
    // Member injection comes after the constructor, so injected members are set only once the
    // model is in place.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NeighborPresenter> create(
      MembersInjector<NeighborPresenter> membersInjector,
      Provider<ShareSearchModelImpl> provider) {
    return new NeighborPresenterFactory(membersInjector, provider);
  }
}
