/*
 * Creates ReceivedPresenter instances for Dagger. get builds a new presenter around a
 * ShareStatisticsModelImpl taken from the provider and then applies the members injector to it
 * before returning it.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.share.models.core.ShareStatisticsModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilePresenterFactory implements Factory<ReceivedPresenter> {
  private final MembersInjector<ReceivedPresenter> membersInjector;
  private final Provider<ShareStatisticsModelImpl> provider;

  @Override
  public ReceivedPresenter get() {
    return newInstance();
  }

  public FilePresenterFactory(
      MembersInjector<ReceivedPresenter> membersInjector,
      Provider<ShareStatisticsModelImpl> provider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  public ReceivedPresenter newInstance() {
    // Each call asks the provider for a model, so a new presenter gets whatever instance that
    // provider's scope returns.
    ReceivedPresenter instance = new ReceivedPresenter(provider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ReceivedPresenter> create(
      MembersInjector<ReceivedPresenter> membersInjector,
      Provider<ShareStatisticsModelImpl> provider) {
    return new FilePresenterFactory(membersInjector, provider);
  }
}
