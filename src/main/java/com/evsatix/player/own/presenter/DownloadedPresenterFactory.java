/*
 * Constructs DownloadedPresenter objects from an UnfinishedTasksModel supplied by the provider,
 * then applies member injection to each new presenter before returning it.
 */
package com.evsatix.player.own.presenter;

import com.evsatix.player.own.models.impl.UnfinishedTasksModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadedPresenterFactory implements Factory<DownloadedPresenter> {
  private final MembersInjector<DownloadedPresenter> membersInjector;

  private final Provider<UnfinishedTasksModel> repositoryProvider;

  public DownloadedPresenterFactory(
      MembersInjector<DownloadedPresenter> membersInjector,
      Provider<UnfinishedTasksModel> repositoryProvider) {
    // These checks run only under enabled assertions; a null provider otherwise stays stored until
    // get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DownloadedPresenter get() {
    DownloadedPresenter instance = new DownloadedPresenter(repositoryProvider.get());
    // Fields and methods marked for injection are filled here, after the constructor, so they may
    // replace values the constructor set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DownloadedPresenter> create(
      MembersInjector<DownloadedPresenter> membersInjector,
      Provider<UnfinishedTasksModel> repositoryProvider) {
    return new DownloadedPresenterFactory(membersInjector, repositoryProvider);
  }
}
