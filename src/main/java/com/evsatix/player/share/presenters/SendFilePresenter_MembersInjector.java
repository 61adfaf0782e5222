/*
 * Fills the injectable fields of a SendFilePresenter. It first delegates to the injector for its
 * BasePresenter2 supertype, then sets the presenter's repository field from a ShareHistoryModel
 * provider. Each injectMembers call asks the provider again, so repeated injection may replace the
 * repository.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.share.models.ShareAccountModel;
import com.evsatix.player.share.models.core.ShareHistoryModel;
import com.evsatix.player.share.views.ShareTaskControlView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendFilePresenter_MembersInjector implements MembersInjector<SendFilePresenter> {
  private final MembersInjector<BasePresenter2<ShareTaskControlView, ShareAccountModel>> supertypeInjector;
  private final Provider<ShareHistoryModel> repositoryProvider;

  public SendFilePresenter_MembersInjector(
      MembersInjector<BasePresenter2<ShareTaskControlView, ShareAccountModel>> supertypeInjector,
      Provider<ShareHistoryModel> repositoryProvider) {
    // The asserts only run when Java assertions are enabled, so null arguments may be stored
    // unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(SendFilePresenter instance) {
    // A null instance is rejected here with NullPointerException before either injection step
    // runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's fields are injected before the subclass field.
    supertypeInjector.injectMembers(instance);
    instance.repository = repositoryProvider.get();
  }

  public static MembersInjector<SendFilePresenter> create(
      MembersInjector<BasePresenter2<ShareTaskControlView, ShareAccountModel>> supertypeInjector,
      Provider<ShareHistoryModel> repositoryProvider) {
    return new SendFilePresenter_MembersInjector(supertypeInjector, repositoryProvider);
  }
}
