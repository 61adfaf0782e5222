/*
 * Fills FolderModelImpl's injected fields. The BaseModel injector runs first for inherited
 * members, and then cacheRepository receives a FolderScanModel from its provider.
 */
package com.evsatix.player.player.models.impl;

import dagger.MembersInjector;

import com.evsatix.player.base.mvp.model.BaseModel;

import javax.inject.Provider;

public final class FolderModelMembersInjector
  implements MembersInjector<FolderModelImpl> {
  private final MembersInjector<BaseModel> baseInjector;
  private final Provider<FolderScanModel> repository;

  public FolderModelMembersInjector(
    MembersInjector<BaseModel> baseInjector, Provider<FolderScanModel> repository) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert repository != null;
    this.repository = repository;
  }

  @Override
  public void injectMembers(FolderModelImpl instance) {
    injectFields(instance);
  }

  /**
   * A null target throws NullPointerException before any provider is used. repository.get() is
   * called on every injection, so whether models share one FolderScanModel depends on that
   * provider's scope.
   */
  public void injectFields(FolderModelImpl folderModelImpl) {
    if (folderModelImpl == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Base-class members are injected before cacheRepository, so BaseModel state is already in
      // place when the subclass field is set.
      this.baseInjector.injectMembers(folderModelImpl);
      folderModelImpl.cacheRepository = repository.get();
    }
  }

  public static MembersInjector<FolderModelImpl> create(
    MembersInjector<BaseModel> baseInjector, Provider<FolderScanModel> repository) {
    return new FolderModelMembersInjector(baseInjector, repository);
  }
}
