/*
 * Creates SendFilesPresenter instances for Dagger. get builds a new presenter from a
 * ShareUserModelImpl taken from the provider, then runs the members injector on it before
 * returning it.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.share.models.core.ShareUserModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendFilesPresenterFactory implements Factory<SendFilesPresenter> {
  private final MembersInjector<SendFilesPresenter> membersInjector;
  private final Provider<ShareUserModelImpl> provider;

  @Override
  public SendFilesPresenter get() {
    return newInstance();
  }

  public SendFilesPresenterFactory(
      MembersInjector<SendFilesPresenter> membersInjector,
      Provider<ShareUserModelImpl> provider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  public SendFilesPresenter newInstance() {
    SendFilesPresenter instance = new SendFilesPresenter(provider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * create only wraps both dependencies in a new factory and adds no caching, so every get still
   * makes a new presenter.
   */
  public static Factory<SendFilesPresenter> create(
      MembersInjector<SendFilesPresenter> membersInjector,
      Provider<ShareUserModelImpl> provider) {
    return new SendFilesPresenterFactory(membersInjector, provider);
  }
}
