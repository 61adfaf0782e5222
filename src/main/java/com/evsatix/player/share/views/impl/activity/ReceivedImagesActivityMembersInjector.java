/*
 * Fills a ReceivedImagesActivity's injected members with Dagger in two steps: the injector for the
 * BaseActivity<SendListContract> superclass fills the inherited members, then sendListPresenter is
 * taken from the provider. Call injectMembers on each activity before it uses its presenter.
 */
package com.evsatix.player.share.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.share.contract.SendListContract;
import com.evsatix.player.share.presenters.SendListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceivedImagesActivityMembersInjector implements MembersInjector<ReceivedImagesActivity> {
  private final MembersInjector<BaseActivity<SendListContract>> baseInjector;
  private final Provider<SendListPresenter> presenterProvider;

  public ReceivedImagesActivityMembersInjector(
      MembersInjector<BaseActivity<SendListContract>> baseInjector,
      Provider<SendListPresenter> presenterProvider) {
    // Java asserts run only when assertions are enabled, so a null argument can be stored here and
    // then fail only inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ReceivedImagesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // The field is written directly, so it must stay visible to this package. Each call asks the
    // provider again, so whether presenters are shared depends on how the provider is bound.
    instance.sendListPresenter = presenterProvider.get();
  }

  public static MembersInjector<ReceivedImagesActivity> create(
      MembersInjector<BaseActivity<SendListContract>> baseInjector,
      Provider<SendListPresenter> presenterProvider) {
    return new ReceivedImagesActivityMembersInjector(baseInjector, presenterProvider);
  }
}
