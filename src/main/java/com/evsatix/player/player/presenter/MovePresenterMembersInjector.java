/*
 * Fills PlayFolderPresenter's injected fields after construction. The BasePresenter2 injector runs
 * first for inherited members; then folderModel receives a FolderModelImpl and folderRepository
 * receives a FolderScanModel. Its type matches the MembersInjector<PlayFolderPresenter> that
 * MovePresenterFactory runs after calling the constructor.
 */
package com.evsatix.player.player.presenter;

import dagger.MembersInjector;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.player.models.PlayFolderModel;
import com.evsatix.player.player.models.impl.FolderModelImpl;
import com.evsatix.player.player.models.impl.FolderScanModel;
import com.evsatix.player.player.views.PlayFolderListView;

import javax.inject.Provider;

public final class MovePresenterMembersInjector
  implements MembersInjector<PlayFolderPresenter> {
  /**
   * Injects the generic base class, parameterised with PlayFolderListView and the PlayFolderModel
   * from the models package.
   */
  private final MembersInjector<BasePresenter2<PlayFolderListView, PlayFolderModel>> baseInjector;
  private final Provider<FolderModelImpl> folderModel;
  /**
   * Its result is stored in the presenter's folderRepository field.
   */
  private final Provider<FolderScanModel> pathModel;

  public MovePresenterMembersInjector(
    MembersInjector<BasePresenter2<PlayFolderListView, PlayFolderModel>> baseInjector,
    Provider<FolderModelImpl> folderModel,
    Provider<FolderScanModel> pathModel) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert folderModel != null;
    this.folderModel = folderModel;
    assert pathModel != null;
    this.pathModel = pathModel;
  }

  @Override
  public void injectMembers(PlayFolderPresenter instance) {
    injectFields(instance);
  }

  /**
   * A null target throws NullPointerException. Each injection calls get() on both providers, so
   * whether presenters share these objects depends on the providers' scopes.
   */
  public void injectFields(PlayFolderPresenter playFolderPresenter) {
    if (playFolderPresenter == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      this.baseInjector.injectMembers(playFolderPresenter);
      playFolderPresenter.folderModel = folderModel.get();
      playFolderPresenter.folderRepository = pathModel.get();
    }
  }

  public static MembersInjector<PlayFolderPresenter> create(
    MembersInjector<BasePresenter2<PlayFolderListView, PlayFolderModel>> baseInjector,
    Provider<FolderModelImpl> folderModel,
    Provider<FolderScanModel> pathModel) {
    return new MovePresenterMembersInjector(baseInjector, folderModel, pathModel);
  }
}
