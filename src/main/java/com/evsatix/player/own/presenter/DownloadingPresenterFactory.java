/*
 * Creates DownloadingPresenter objects by passing a FinishedTasksModel from the provider to the
 * constructor and then letting the members injector complete the instance.
 */
package com.evsatix.player.own.presenter;

import com.evsatix.player.own.models.impl.FinishedTasksModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadingPresenterFactory implements Factory<DownloadingPresenter> {
  private final MembersInjector<DownloadingPresenter> membersInjector;

  private final Provider<FinishedTasksModel> repositoryProvider;

  public DownloadingPresenterFactory(
      MembersInjector<DownloadingPresenter> membersInjector,
      Provider<FinishedTasksModel> repositoryProvider) {
    // Nothing enforces non-null arguments unless assertions are enabled when the program runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DownloadingPresenter get() {
    DownloadingPresenter instance = new DownloadingPresenter(repositoryProvider.get());
    // Construction must precede member injection since the injector needs an existing object;
    // every call gives a distinct presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DownloadingPresenter> create(
      MembersInjector<DownloadingPresenter> membersInjector,
      Provider<FinishedTasksModel> repositoryProvider) {
    return new DownloadingPresenterFactory(membersInjector, repositoryProvider);
  }
}
