/*
 * Dagger factory that builds a SendFilesPresenter2: it pulls a ShareTransferModel from the
 * provider, passes it to the constructor, then runs member injection on the new object.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.share.models.core.ShareTransferModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceMessagePresenterFactory implements Factory<SendFilesPresenter2> {
  private final MembersInjector<SendFilesPresenter2> membersInjector;

  private final Provider<ShareTransferModel> modelProvider;

  public DeviceMessagePresenterFactory(
      MembersInjector<SendFilesPresenter2> membersInjector,
      Provider<ShareTransferModel> modelProvider) {
    // These asserts run only when the JVM has assertions enabled; without them a null argument is
    // stored and fails later, when get() is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SendFilesPresenter2 get() {
    return createPresenter();
  }

  /**
   * Every call constructs a fresh presenter; member injection runs after the constructor, so
   * injected fields are not yet set while the constructor executes.
   */
  public SendFilesPresenter2 createPresenter() {
    SendFilesPresenter2 instance = new SendFilesPresenter2(modelProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SendFilesPresenter2> newFactory(
      MembersInjector<SendFilesPresenter2> membersInjector,
      Provider<ShareTransferModel> modelProvider) {
    return new DeviceMessagePresenterFactory(membersInjector, modelProvider);
  }
}
