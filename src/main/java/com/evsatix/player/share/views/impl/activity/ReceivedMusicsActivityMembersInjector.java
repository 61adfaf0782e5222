/*
 * Fills a ReceivedMusicsActivity's injected members with Dagger in two steps: the injector for the
 * BaseActivity<ScanContract> superclass fills the inherited members, then shareFilesPresenter is
 * taken from the provider. Call injectMembers on each activity before it uses its presenter.
 */
package com.evsatix.player.share.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.share.contract.ScanContract;
import com.evsatix.player.share.presenters.ShareFilesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceivedMusicsActivityMembersInjector implements MembersInjector<ReceivedMusicsActivity> {
  private final MembersInjector<BaseActivity<ScanContract>> baseInjector;
  private final Provider<ShareFilesPresenter> presenterProvider;

  public ReceivedMusicsActivityMembersInjector(
      MembersInjector<BaseActivity<ScanContract>> baseInjector,
      Provider<ShareFilesPresenter> presenterProvider) {
    // Java asserts run only when assertions are enabled, so a null argument can be stored here and
    // then fail only inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ReceivedMusicsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // The field is written directly, so it must stay visible to this package. Each call asks the
    // provider again, so whether presenters are shared depends on how the provider is bound.
    instance.shareFilesPresenter = presenterProvider.get();
  }

  public static MembersInjector<ReceivedMusicsActivity> create(
      MembersInjector<BaseActivity<ScanContract>> baseInjector,
      Provider<ShareFilesPresenter> presenterProvider) {
    return new ReceivedMusicsActivityMembersInjector(baseInjector, presenterProvider);
  }
}
