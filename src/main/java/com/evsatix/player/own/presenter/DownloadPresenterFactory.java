/*
 * Supplies PrivacyPresenter objects: get() asks the provider for a UserInfoModel, constructs the
 * presenter with it, and lets the members injector finish wiring before returning.
 */
package com.evsatix.player.own.presenter;

import com.evsatix.player.own.models.impl.UserInfoModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadPresenterFactory implements Factory<PrivacyPresenter> {
  private final MembersInjector<PrivacyPresenter> membersInjector;

  private final Provider<UserInfoModel> repositoryProvider;

  public DownloadPresenterFactory(
      MembersInjector<PrivacyPresenter> membersInjector,
      Provider<UserInfoModel> repositoryProvider) {
    // Assertion checks only; without assertions enabled a null provider is kept and fails at the
    // first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PrivacyPresenter get() {
    PrivacyPresenter instance = new PrivacyPresenter(repositoryProvider.get());
    // Injecting members after the constructor means both steps apply to the same new object; no
    // instance is reused between calls.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PrivacyPresenter> create(
      MembersInjector<PrivacyPresenter> membersInjector,
      Provider<UserInfoModel> repositoryProvider) {
    return new DownloadPresenterFactory(membersInjector, repositoryProvider);
  }
}
