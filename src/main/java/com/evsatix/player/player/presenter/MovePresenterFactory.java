/*
 * Dagger factory for PlayFolderPresenter. Each get() takes a model from modelProvider for the
 * constructor and then runs the members injector, so constructor and field injection both finish
 * before the presenter is returned.
 */
package com.evsatix.player.player.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import com.evsatix.player.player.models.impl.PlayFolderModel;

import javax.inject.Provider;

public final class MovePresenterFactory implements Factory<PlayFolderPresenter> {
  private final MembersInjector<PlayFolderPresenter> membersInjector;
  /**
   * Supplies the constructor argument; its type is the PlayFolderModel from the models.impl
   * package.
   */
  private final Provider<PlayFolderModel> modelProvider;

  public MovePresenterFactory(
    MembersInjector<PlayFolderPresenter> membersInjector, Provider<PlayFolderModel> modelProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public PlayFolderPresenter get() {
    return createPresenter();
  }

  public PlayFolderPresenter createPresenter() {
    // Field injection needs an instance, so construction comes first. The provider is asked again
    // for every presenter built.
    PlayFolderPresenter instance = new PlayFolderPresenter(modelProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PlayFolderPresenter> create(
    MembersInjector<PlayFolderPresenter> membersInjector, Provider<PlayFolderModel> modelProvider) {
    return new MovePresenterFactory(membersInjector, modelProvider);
  }
}
