/*
 * Dagger factory that creates a SharedHistoryPresenter from a ShareHistoryModelImpl supplied by
 * the provider, then applies member injection to the new presenter.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.share.models.core.ShareHistoryModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedHistoryPresenterFactory implements Factory<SharedHistoryPresenter> {
  private final MembersInjector<SharedHistoryPresenter> membersInjector;

  private final Provider<ShareHistoryModelImpl> modelProvider;

  public SharedHistoryPresenterFactory(
      MembersInjector<SharedHistoryPresenter> membersInjector,
      Provider<ShareHistoryModelImpl> modelProvider) {
    // Checked only when assertions are enabled; without them a null provider or injector is stored
    // and fails at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SharedHistoryPresenter get() {
    return createPresenter();
  }

  /**
   * Returns a new instance on every call; fields filled by member injection are not yet set inside
   * the constructor.
   */
  public SharedHistoryPresenter createPresenter() {
    SharedHistoryPresenter instance = new SharedHistoryPresenter(modelProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SharedHistoryPresenter> newFactory(
      MembersInjector<SharedHistoryPresenter> membersInjector,
      Provider<ShareHistoryModelImpl> modelProvider) {
    return new SharedHistoryPresenterFactory(membersInjector, modelProvider);
  }
}
