/*
 * Fills a ReceivedVideosActivity's injected members with Dagger in two steps: the injector for the
 * BaseActivity<RefreshContract> superclass fills the inherited members, then shareFoldersPresenter
 * is taken from the provider. Call injectMembers on each activity before it uses its presenter.
 */
package com.evsatix.player.share.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.share.contract.RefreshContract;
import com.evsatix.player.share.presenters.ShareFoldersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceivedVideosActivityMembersInjector implements MembersInjector<ReceivedVideosActivity> {
  private final MembersInjector<BaseActivity<RefreshContract>> baseInjector;
  private final Provider<ShareFoldersPresenter> presenterProvider;

  public ReceivedVideosActivityMembersInjector(
      MembersInjector<BaseActivity<RefreshContract>> baseInjector,
      Provider<ShareFoldersPresenter> presenterProvider) {
    // Java asserts run only when assertions are enabled, so a null argument can be stored here and
    // then fail only inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ReceivedVideosActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // The field is written directly, so it must stay visible to this package. Each call asks the
    // provider again, so whether presenters are shared depends on how the provider is bound.
    instance.shareFoldersPresenter = presenterProvider.get();
  }

  public static MembersInjector<ReceivedVideosActivity> create(
      MembersInjector<BaseActivity<RefreshContract>> baseInjector,
      Provider<ShareFoldersPresenter> presenterProvider) {
    return new ReceivedVideosActivityMembersInjector(baseInjector, presenterProvider);
  }
}
