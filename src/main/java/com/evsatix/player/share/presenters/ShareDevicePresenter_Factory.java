package com.evsatix.player.share.presenters;

import com.evsatix.player.share.models.core.ShareClientModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ShareDevicePresenter. get() obtains a ShareClientModelImpl from its provider,
 * constructs the presenter and then runs the members injector on it before handing it back. Every
 * call yields a new, separately built presenter.
 */
public final class ShareDevicePresenter_Factory implements Factory<ShareDevicePresenter> {
  private final MembersInjector<ShareDevicePresenter> shareDevicePresenterMembersInjector;
  private final Provider<ShareClientModelImpl> shareClientModelProvider;

  public ShareDevicePresenter_Factory(
      MembersInjector<ShareDevicePresenter> shareDevicePresenterMembersInjector,
      Provider<ShareClientModelImpl> shareClientModelProvider) {
    // These null checks depend on Java assertions being enabled. Otherwise a missing dependency is
    // stored and only fails when get() uses it.
    assert shareDevicePresenterMembersInjector != null;
    this.shareDevicePresenterMembersInjector = shareDevicePresenterMembersInjector;
    assert shareClientModelProvider != null;
    this.shareClientModelProvider = shareClientModelProvider;
  }

  @Override
  public ShareDevicePresenter get() {
    ShareDevicePresenter instance = new ShareDevicePresenter(shareClientModelProvider.get());
    // The injector acts on the constructed instance, so it runs after the constructor.
    shareDevicePresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShareDevicePresenter> create(
      MembersInjector<ShareDevicePresenter> shareDevicePresenterMembersInjector,
      Provider<ShareClientModelImpl> shareClientModelProvider) {
    return new ShareDevicePresenter_Factory(
        shareDevicePresenterMembersInjector, shareClientModelProvider);
  }
}
