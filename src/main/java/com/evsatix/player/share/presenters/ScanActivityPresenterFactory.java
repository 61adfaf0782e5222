/*
 * Dagger factory that creates a ScanActivityPresenter from a ShareFilesScanModelImpl supplied by
 * the provider, then applies member injection to it.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.share.models.core.ShareFilesScanModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanActivityPresenterFactory implements Factory<ScanActivityPresenter> {
  private final MembersInjector<ScanActivityPresenter> membersInjector;

  private final Provider<ShareFilesScanModelImpl> modelProvider;

  public ScanActivityPresenterFactory(
      MembersInjector<ScanActivityPresenter> membersInjector,
      Provider<ShareFilesScanModelImpl> modelProvider) {
    // Checked only when assertions are enabled; without them a null provider or injector is stored
    // and fails at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ScanActivityPresenter get() {
    return createPresenter();
  }

  /**
   * Returns a new instance on every call; fields filled by member injection are not yet set inside
   * the constructor.
   */
  public ScanActivityPresenter createPresenter() {
    ScanActivityPresenter instance = new ScanActivityPresenter(modelProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ScanActivityPresenter> newFactory(
      MembersInjector<ScanActivityPresenter> membersInjector,
      Provider<ShareFilesScanModelImpl> modelProvider) {
    return new ScanActivityPresenterFactory(membersInjector, modelProvider);
  }
}
