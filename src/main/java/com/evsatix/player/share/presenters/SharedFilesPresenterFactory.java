/*
 * Dagger factory that creates a SharedFilesPresenter from a ShareFileModelImpl supplied by the
 * provider, then applies member injection to the new presenter.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.share.models.core.ShareFileModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedFilesPresenterFactory implements Factory<SharedFilesPresenter> {
  private final MembersInjector<SharedFilesPresenter> membersInjector;

  private final Provider<ShareFileModelImpl> modelProvider;

  public SharedFilesPresenterFactory(
      MembersInjector<SharedFilesPresenter> membersInjector,
      Provider<ShareFileModelImpl> modelProvider) {
    // Checked only when assertions are enabled; without them a null provider or injector is stored
    // and fails at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SharedFilesPresenter get() {
    return createPresenter();
  }

  /**
   * Returns a new instance on every call; fields filled by member injection are not yet set inside
   * the constructor.
   */
  public SharedFilesPresenter createPresenter() {
    SharedFilesPresenter instance = new SharedFilesPresenter(modelProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SharedFilesPresenter> newFactory(
      MembersInjector<SharedFilesPresenter> membersInjector,
      Provider<ShareFileModelImpl> modelProvider) {
    return new SharedFilesPresenterFactory(membersInjector, modelProvider);
  }
}
