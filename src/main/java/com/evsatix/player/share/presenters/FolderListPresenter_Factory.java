/*
 * Dagger factory for FolderListPresenter. get() takes a ScanFolderModel from its provider for the
 * constructor, then runs the members injector on the new instance before returning it. Every call
 * builds a fresh presenter, and nothing is cached.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.share.models.core.ScanFolderModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderListPresenter_Factory implements Factory<FolderListPresenter> {
  private final MembersInjector<FolderListPresenter> folderListPresenterMembersInjector;
  private final Provider<ScanFolderModel> scanFolderModelProvider;

  public FolderListPresenter_Factory(
      MembersInjector<FolderListPresenter> folderListPresenterMembersInjector,
      Provider<ScanFolderModel> scanFolderModelProvider) {
    // These asserts only run when Java assertions are enabled. Without them, a null argument is
    // stored and fails later, inside get().
    assert folderListPresenterMembersInjector != null;
    this.folderListPresenterMembersInjector = folderListPresenterMembersInjector;
    assert scanFolderModelProvider != null;
    this.scanFolderModelProvider = scanFolderModelProvider;
  }

  @Override
  public FolderListPresenter get() {
    FolderListPresenter instance = new FolderListPresenter(scanFolderModelProvider.get());
    // Members can only be injected into an instance that already exists, so this step follows
    // construction.
    folderListPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FolderListPresenter> create(
      MembersInjector<FolderListPresenter> folderListPresenterMembersInjector,
      Provider<ScanFolderModel> scanFolderModelProvider) {
    return new FolderListPresenter_Factory(
        folderListPresenterMembersInjector, scanFolderModelProvider);
  }
}
