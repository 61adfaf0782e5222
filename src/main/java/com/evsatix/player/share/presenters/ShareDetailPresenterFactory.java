/*
 * Dagger factory that creates a ShareDetailPresenter from a ShareModelImpl supplied by the
 * provider, then applies member injection to the new presenter.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.share.models.core.ShareModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareDetailPresenterFactory implements Factory<ShareDetailPresenter> {
  private final MembersInjector<ShareDetailPresenter> membersInjector;

  private final Provider<ShareModelImpl> modelProvider;

  public ShareDetailPresenterFactory(
      MembersInjector<ShareDetailPresenter> membersInjector,
      Provider<ShareModelImpl> modelProvider) {
    // Checked only when assertions are enabled; without them a null provider or injector is stored
    // and fails at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShareDetailPresenter get() {
    return createPresenter();
  }

  /**
   * Returns a new instance on every call; fields filled by member injection are not yet set inside
   * the constructor.
   */
  public ShareDetailPresenter createPresenter() {
    ShareDetailPresenter instance = new ShareDetailPresenter(modelProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShareDetailPresenter> newFactory(
      MembersInjector<ShareDetailPresenter> membersInjector,
      Provider<ShareModelImpl> modelProvider) {
    return new ShareDetailPresenterFactory(membersInjector, modelProvider);
  }
}
