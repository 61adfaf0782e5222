/*
 * Builds VersionPresenter instances for a dagger object graph. get makes a new presenter from a
 * ResultModelImpl supplied by the provider, then runs member injection on it. Construction must
 * come first because injectMembers needs the instance, so the presenter has its model before any
 * injected fields are filled. The asserts run only when Java assertions are enabled; otherwise a
 * null argument is accepted and fails later inside get.
 */
package com.evsatix.player.own.presenter;

import com.evsatix.player.own.models.impl.ResultModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionPresenterFactory implements Factory<VersionPresenter> {
  private final MembersInjector<VersionPresenter> membersInjector;

  private final Provider<ResultModelImpl> repositoryProvider;

  public VersionPresenterFactory(
      MembersInjector<VersionPresenter> membersInjector,
      Provider<ResultModelImpl> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VersionPresenter get() {
    // Each call builds a new presenter, and the provider decides whether the model is shared or
    // new.
    VersionPresenter instance = new VersionPresenter(repositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<VersionPresenter> create(
      MembersInjector<VersionPresenter> membersInjector,
      Provider<ResultModelImpl> repositoryProvider) {
    // A static entry point that does no more than call the constructor.
    return new VersionPresenterFactory(membersInjector, repositoryProvider);
  }
}
