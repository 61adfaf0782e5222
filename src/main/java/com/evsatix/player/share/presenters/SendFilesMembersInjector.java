/*
 * Fills the injectable fields of a SendFilesPresenter. injectMembers delegates to injectFields,
 * which rejects a null target and lets the injector for BasePresenter2 with ShareFolderListView
 * and ShareUserModel fill inherited members. It then sets fileRepository from a
 * PlayFolderModelImpl provider and folderRepository from a ShareHistoryModel provider. Each
 * injection calls get on both providers, so their scopes decide whether presenters share these
 * objects.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.own.models.impl.PlayFolderModelImpl;
import com.evsatix.player.share.models.ShareUserModel;
import com.evsatix.player.share.models.core.ShareHistoryModel;
import com.evsatix.player.share.views.ShareFolderListView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendFilesMembersInjector implements MembersInjector<SendFilesPresenter> {
  private final MembersInjector<BasePresenter2<ShareFolderListView, ShareUserModel>> superMembersInjector;
  private final Provider<PlayFolderModelImpl> fileRepositoryProvider;
  private final Provider<ShareHistoryModel> folderRepositoryProvider;

  @Override
  public void injectMembers(SendFilesPresenter instance) {
    injectFields(instance);
  }

  public SendFilesMembersInjector(
      MembersInjector<BasePresenter2<ShareFolderListView, ShareUserModel>> superMembersInjector,
      Provider<PlayFolderModelImpl> fileRepositoryProvider,
      Provider<ShareHistoryModel> folderRepositoryProvider) {
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert fileRepositoryProvider != null;
    this.fileRepositoryProvider = fileRepositoryProvider;
    assert folderRepositoryProvider != null;
    this.folderRepositoryProvider = folderRepositoryProvider;
  }

  public void injectFields(SendFilesPresenter instance) {
    // A null target throws before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // The superclass injector runs before the subclass fields are assigned, the same order
    // DevicePresenterMembersInjector uses.
    superMembersInjector.injectMembers(instance);

    instance.fileRepository = fileRepositoryProvider.get();

    instance.folderRepository = folderRepositoryProvider.get();
  }

  public static MembersInjector<SendFilesPresenter> create(
      MembersInjector<BasePresenter2<ShareFolderListView, ShareUserModel>> superMembersInjector,
      Provider<PlayFolderModelImpl> fileRepositoryProvider,
      Provider<ShareHistoryModel> folderRepositoryProvider) {
    return new SendFilesMembersInjector(
        superMembersInjector, fileRepositoryProvider, folderRepositoryProvider);
  }
}
