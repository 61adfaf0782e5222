/*
 * Builds FollowedUsersPresenter instances from a HotUsersModel taken from the provider, running
 * member injection on each new presenter before returning it.
 */
package com.evsatix.player.own.presenter;

import com.evsatix.player.own.models.impl.HotUsersModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowedUsersPresenterFactory implements Factory<FollowedUsersPresenter> {
  private final MembersInjector<FollowedUsersPresenter> membersInjector;

  private final Provider<HotUsersModel> repositoryProvider;

  public FollowedUsersPresenterFactory(
      MembersInjector<FollowedUsersPresenter> membersInjector,
      Provider<HotUsersModel> repositoryProvider) {
    // Only enforced with assertions enabled; otherwise null arguments are accepted and fail later
    // in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FollowedUsersPresenter get() {
    FollowedUsersPresenter instance = new FollowedUsersPresenter(repositoryProvider.get());
    // Runs after the constructor so injection targets a complete object; any member it assigns
    // overrides what the constructor stored.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FollowedUsersPresenter> create(
      MembersInjector<FollowedUsersPresenter> membersInjector,
      Provider<HotUsersModel> repositoryProvider) {
    return new FollowedUsersPresenterFactory(membersInjector, repositoryProvider);
  }
}
