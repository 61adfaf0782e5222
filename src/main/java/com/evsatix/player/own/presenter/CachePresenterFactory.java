/*
 * Builds FollowedPresenter objects for the dependency graph: get() pulls a PlayerModelImpl from
 * the provider and passes it to the constructor, then runs the members injector on the new object
 * before returning it.
 */
package com.evsatix.player.own.presenter;

import com.evsatix.player.own.models.impl.PlayerModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CachePresenterFactory implements Factory<FollowedPresenter> {
  private final MembersInjector<FollowedPresenter> membersInjector;

  private final Provider<PlayerModelImpl> repositoryProvider;

  public CachePresenterFactory(
      MembersInjector<FollowedPresenter> membersInjector,
      Provider<PlayerModelImpl> repositoryProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and only fails once get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FollowedPresenter get() {
    FollowedPresenter instance = new FollowedPresenter(repositoryProvider.get());
    // Member injection runs after construction so it works on a fully built object; each call
    // returns a new instance and nothing is cached.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FollowedPresenter> create(
      MembersInjector<FollowedPresenter> membersInjector,
      Provider<PlayerModelImpl> repositoryProvider) {
    return new CachePresenterFactory(membersInjector, repositoryProvider);
  }
}
