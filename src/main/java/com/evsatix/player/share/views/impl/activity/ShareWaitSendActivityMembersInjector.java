/*
 * Fills a ShareWaitSendActivity's injected members with Dagger in two steps: the injector for the
 * BaseActivity<DeviceMessageContract> superclass fills the inherited members, then sendPresenter
 * is taken from the provider. Call injectMembers on each activity before it uses its presenter.
 */
package com.evsatix.player.share.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.share.contract.DeviceMessageContract;
import com.evsatix.player.share.presenters.SendTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareWaitSendActivityMembersInjector implements MembersInjector<ShareWaitSendActivity> {
  private final MembersInjector<BaseActivity<DeviceMessageContract>> baseInjector;
  private final Provider<SendTaskPresenter> presenterProvider;

  public ShareWaitSendActivityMembersInjector(
      MembersInjector<BaseActivity<DeviceMessageContract>> baseInjector,
      Provider<SendTaskPresenter> presenterProvider) {
    // Java asserts run only when assertions are enabled, so a null argument can be stored here and
    // then fail only inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ShareWaitSendActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // The field is written directly, so it must stay visible to this package. Each call asks the
    // provider again, so whether presenters are shared depends on how the provider is bound.
    instance.sendPresenter = presenterProvider.get();
  }

  public static MembersInjector<ShareWaitSendActivity> create(
      MembersInjector<BaseActivity<DeviceMessageContract>> baseInjector,
      Provider<SendTaskPresenter> presenterProvider) {
    return new ShareWaitSendActivityMembersInjector(baseInjector, presenterProvider);
  }
}
