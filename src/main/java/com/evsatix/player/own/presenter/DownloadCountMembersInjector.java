/*
 * Fills the injectable members of an already constructed DownloadCountPresenter: it first
 * delegates to the injector for the BasePresenter2<TaskProgressView, ShareModel> supertype, then
 * assigns the presenter's repository field from a DownloadTasksModel provider.
 */
package com.evsatix.player.own.presenter;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.own.models.ShareModel;
import com.evsatix.player.own.models.impl.DownloadTasksModel;
import com.evsatix.player.own.views.TaskProgressView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadCountMembersInjector
    implements MembersInjector<DownloadCountPresenter> {
  private final MembersInjector<BasePresenter2<TaskProgressView, ShareModel>> membersInjector;

  private final Provider<DownloadTasksModel> repositoryProvider;

  public DownloadCountMembersInjector(
      MembersInjector<BasePresenter2<TaskProgressView, ShareModel>> membersInjector,
      Provider<DownloadTasksModel> repositoryProvider) {
    // Assert checks run only with assertions enabled, so a null injector or provider may be stored
    // and fail later in injectMembers.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(DownloadCountPresenter instance) {
    // A null target is rejected up front with a descriptive NullPointerException instead of
    // failing on the first member write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected first and this class's field last, so repository holds the
    // provider's value when the method returns.
    membersInjector.injectMembers(instance);
    instance.repository = repositoryProvider.get();
  }

  /**
   * Equivalent to the constructor; each call returns a new injector.
   */
  public static MembersInjector<DownloadCountPresenter> create(
      MembersInjector<BasePresenter2<TaskProgressView, ShareModel>> membersInjector,
      Provider<DownloadTasksModel> repositoryProvider) {
    return new DownloadCountMembersInjector(membersInjector, repositoryProvider);
  }
}
