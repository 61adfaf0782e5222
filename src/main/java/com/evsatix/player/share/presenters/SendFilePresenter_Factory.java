/*
 * Dagger factory for SendFilePresenter. get() takes a ShareAccountModelImpl from its provider for
 * the constructor, then lets the members injector fill the remaining fields. A new presenter is
 * built on every call, with nothing cached.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.share.models.core.ShareAccountModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendFilePresenter_Factory implements Factory<SendFilePresenter> {
  private final MembersInjector<SendFilePresenter> sendFilePresenterMembersInjector;
  private final Provider<ShareAccountModelImpl> shareAccountModelProvider;

  public SendFilePresenter_Factory(
      MembersInjector<SendFilePresenter> sendFilePresenterMembersInjector,
      Provider<ShareAccountModelImpl> shareAccountModelProvider) {
    // Only enforced with Java assertions enabled. Without them, a null dependency fails later,
    // during get().
    assert sendFilePresenterMembersInjector != null;
    this.sendFilePresenterMembersInjector = sendFilePresenterMembersInjector;
    assert shareAccountModelProvider != null;
    this.shareAccountModelProvider = shareAccountModelProvider;
  }

  @Override
  public SendFilePresenter get() {
    SendFilePresenter instance = new SendFilePresenter(shareAccountModelProvider.get());
    // Injecting after construction is required because the injector writes into an existing
    // instance.
    sendFilePresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SendFilePresenter> create(
      MembersInjector<SendFilePresenter> sendFilePresenterMembersInjector,
      Provider<ShareAccountModelImpl> shareAccountModelProvider) {
    return new SendFilePresenter_Factory(sendFilePresenterMembersInjector, shareAccountModelProvider);
  }
}
