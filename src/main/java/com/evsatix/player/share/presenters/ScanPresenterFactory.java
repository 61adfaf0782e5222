/*
 * Creates ScanPresenter instances for Dagger. Each get call builds a new presenter from a
 * ShareAppsScanModelImpl supplied by the provider and then applies the members injector.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.share.models.core.ShareAppsScanModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanPresenterFactory implements Factory<ScanPresenter> {
  private final MembersInjector<ScanPresenter> membersInjector;
  private final Provider<ShareAppsScanModelImpl> provider;

  @Override
  public ScanPresenter get() {
    return newInstance();
  }

  public ScanPresenterFactory(
      MembersInjector<ScanPresenter> membersInjector,
      Provider<ShareAppsScanModelImpl> provider) {
    // The asserts check for null only when Java assertions are enabled; otherwise a null argument
    // shows up only later, when get is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  public ScanPresenter newInstance() {
    ScanPresenter instance = new ScanPresenter(provider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ScanPresenter> create(
      MembersInjector<ScanPresenter> membersInjector,
      Provider<ShareAppsScanModelImpl> provider) {
    return new ScanPresenterFactory(membersInjector, provider);
  }
}
