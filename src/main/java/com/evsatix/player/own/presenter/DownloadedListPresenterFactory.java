/*
 * Builds DownloadedListPresenter instances, each constructed with a DownloadTasksModel taken from
 * the provider at call time and then completed by member injection.
 */
package com.evsatix.player.own.presenter;

import com.evsatix.player.own.models.impl.DownloadTasksModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadedListPresenterFactory implements Factory<DownloadedListPresenter> {
  private final MembersInjector<DownloadedListPresenter> membersInjector;

  private final Provider<DownloadTasksModel> repositoryProvider;

  public DownloadedListPresenterFactory(
      MembersInjector<DownloadedListPresenter> membersInjector,
      Provider<DownloadTasksModel> repositoryProvider) {
    // Effective only when assertions are enabled; otherwise null arguments pass silently into the
    // fields.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DownloadedListPresenter get() {
    // The provider is queried on every call, so each presenter gets whatever model the provider
    // yields at that moment rather than one captured at factory creation.
    DownloadedListPresenter instance = new DownloadedListPresenter(repositoryProvider.get());
    // Member injection must follow construction because it writes into the instance created on the
    // previous line.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DownloadedListPresenter> create(
      MembersInjector<DownloadedListPresenter> membersInjector,
      Provider<DownloadTasksModel> repositoryProvider) {
    return new DownloadedListPresenterFactory(membersInjector, repositoryProvider);
  }
}
