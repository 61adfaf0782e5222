/*
 * Builds DevicePresenter instances for Dagger. Each get call constructs a new presenter from a
 * freshly provided ShareDeviceModelImpl and then runs the members injector, so constructor
 * injection always comes before field injection.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.share.models.core.ShareDeviceModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicePresenterFactory implements Factory<DevicePresenter> {
  private final MembersInjector<DevicePresenter> membersInjector;
  private final Provider<ShareDeviceModelImpl> provider;

  @Override
  public DevicePresenter get() {
    return newInstance();
  }

  public DevicePresenterFactory(
      MembersInjector<DevicePresenter> membersInjector,
      Provider<ShareDeviceModelImpl> provider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  public DevicePresenter newInstance() {
    DevicePresenter instance = new DevicePresenter(provider.get());
    // Field injection runs after construction, and the repository fields stay null until it does.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DevicePresenter> create(
      MembersInjector<DevicePresenter> membersInjector,
      Provider<ShareDeviceModelImpl> provider) {
    return new DevicePresenterFactory(membersInjector, provider);
  }
}
