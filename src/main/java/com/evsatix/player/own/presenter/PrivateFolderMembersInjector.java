/*
 * Dagger members injector for PrivateFolderPresenter. It first runs the injector for the fields
 * inherited from BasePresenter2 and then sets the presenter's playModel from a FolderModelImpl
 * provider. A presenter built by PrivateFolderPresenterFactory therefore gets both its inherited
 * fields and its own.
 */
package com.evsatix.player.own.presenter;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.own.models.PlayFolderModel;
import com.evsatix.player.own.views.PlayFolderManageView;
import com.evsatix.player.player.models.impl.FolderModelImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivateFolderMembersInjector implements MembersInjector<PrivateFolderPresenter> {
  private final MembersInjector<BasePresenter2<PlayFolderManageView, PlayFolderModel>> membersInjector;
  private final Provider<FolderModelImpl> playModelProvider;

  public PrivateFolderMembersInjector(
      MembersInjector<BasePresenter2<PlayFolderManageView, PlayFolderModel>> membersInjector,
      Provider<FolderModelImpl> playModelProvider) {
    // The asserts guard the constructor only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert playModelProvider != null;
    this.playModelProvider = playModelProvider;
  }

  @Override
  public void injectMembers(PrivateFolderPresenter instance) {
    // Fails fast with a clear message, before either the parent injector or the field assignment
    // touches the instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields are filled before this class's own field, keeping the parent-first order.
    membersInjector.injectMembers(instance);
    // Takes a value from the provider on every injection; whether it is shared depends on the
    // provider's scope.
    instance.playModel = playModelProvider.get();
  }

  public static MembersInjector<PrivateFolderPresenter> create(
      MembersInjector<BasePresenter2<PlayFolderManageView, PlayFolderModel>> membersInjector,
      Provider<FolderModelImpl> playModelProvider) {
    return new PrivateFolderMembersInjector(membersInjector, playModelProvider);
  }
}
