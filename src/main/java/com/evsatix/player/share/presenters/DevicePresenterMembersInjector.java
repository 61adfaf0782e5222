/*
 * Fills DevicePresenter's injectable fields. injectMembers delegates to injectFields, which first
 * lets the BasePresenter2 injector fill inherited members and then assigns the three repository
 * fields from two providers. The same PasswordCheckModel provider feeds both localRepository and
 * remoteRepository through two separate get calls, so that provider's scope decides whether the
 * two fields hold one object.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.own.models.impl.PasswordCheckModel;
import com.evsatix.player.own.models.impl.PasswordSaveModel;
import com.evsatix.player.share.models.ShareDeviceModel;
import com.evsatix.player.share.views.ShareErrorView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicePresenterMembersInjector implements MembersInjector<DevicePresenter> {
  private final MembersInjector<BasePresenter2<ShareErrorView, ShareDeviceModel>> superMembersInjector;
  private final Provider<PasswordCheckModel> accountProvider;
  private final Provider<PasswordSaveModel> peerProvider;

  @Override
  public void injectMembers(DevicePresenter instance) {
    injectFields(instance);
  }

  public DevicePresenterMembersInjector(
      MembersInjector<BasePresenter2<ShareErrorView, ShareDeviceModel>> superMembersInjector,
      Provider<PasswordCheckModel> accountProvider,
      Provider<PasswordSaveModel> peerProvider) {
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert peerProvider != null;
    this.peerProvider = peerProvider;
  }

  public void injectFields(DevicePresenter instance) {
    // A null target fails fast with a NullPointerException before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // Superclass members are injected first, so inherited state is set before the subclass fields
    // are assigned.
    superMembersInjector.injectMembers(instance);

    instance.localRepository = accountProvider.get();

    instance.peerRepository = peerProvider.get();

    instance.remoteRepository = accountProvider.get();
  }

  public static MembersInjector<DevicePresenter> create(
      MembersInjector<BasePresenter2<ShareErrorView, ShareDeviceModel>> superMembersInjector,
      Provider<PasswordCheckModel> accountProvider,
      Provider<PasswordSaveModel> peerProvider) {
    return new DevicePresenterMembersInjector(superMembersInjector, accountProvider, peerProvider);
  }
}
