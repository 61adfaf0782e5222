/*
 * Supplies ReceivedListPresenter objects, each constructed with a ReceivedListRepository from the
 * provider and then completed by the members injector.
 */
package com.evsatix.player.own.presenter;

import com.evsatix.player.own.models.impl.ReceivedListRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceivedListPresenterFactory implements Factory<ReceivedListPresenter> {
  private final MembersInjector<ReceivedListPresenter> membersInjector;

  private final Provider<ReceivedListRepository> repositoryProvider;

  public ReceivedListPresenterFactory(
      MembersInjector<ReceivedListPresenter> membersInjector,
      Provider<ReceivedListRepository> repositoryProvider) {
    // Assertion-only checks: with assertions disabled, null arguments are stored and fail when
    // get() first uses them.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReceivedListPresenter get() {
    ReceivedListPresenter instance = new ReceivedListPresenter(repositoryProvider.get());
    // Member injection has to come after construction because it fills members of the instance
    // just created; instances are never shared across calls.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ReceivedListPresenter> create(
      MembersInjector<ReceivedListPresenter> membersInjector,
      Provider<ReceivedListRepository> repositoryProvider) {
    return new ReceivedListPresenterFactory(membersInjector, repositoryProvider);
  }
}
