/*
 * Creates DownloadCountPresenter instances by passing a FollowUserModel from the provider to the
 * constructor and then running the members injector on the result.
 */
package com.evsatix.player.own.presenter;

import com.evsatix.player.own.models.impl.FollowUserModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadCountPresenterFactory implements Factory<DownloadCountPresenter> {
  private final MembersInjector<DownloadCountPresenter> membersInjector;

  private final Provider<FollowUserModel> repositoryProvider;

  public DownloadCountPresenterFactory(
      MembersInjector<DownloadCountPresenter> membersInjector,
      Provider<FollowUserModel> repositoryProvider) {
    // These asserts are skipped unless assertions are enabled, in which case null arguments are
    // stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DownloadCountPresenter get() {
    DownloadCountPresenter instance = new DownloadCountPresenter(repositoryProvider.get());
    // Member injection follows construction, so any member it sets, such as a repository field,
    // overwrites whatever the constructor stored from the FollowUserModel.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DownloadCountPresenter> create(
      MembersInjector<DownloadCountPresenter> membersInjector,
      Provider<FollowUserModel> repositoryProvider) {
    return new DownloadCountPresenterFactory(membersInjector, repositoryProvider);
  }
}
