/*
 * Fills a FollowedUsersActivity's injected fields for a dagger object graph. The BaseActivity
 * injector runs first, then followedUsersPresenter gets a FollowedUsersPresenter from the
 * provider, so base-class fields are in place before the screen's own presenter. The constructor's
 * asserts run only when Java assertions are enabled, so without them a null argument fails only at
 * injection time.
 */
package com.evsatix.player.own.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.own.contract.ItemCheckView;
import com.evsatix.player.own.presenter.FollowedUsersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowedUsersActivityMembersInjector
    implements MembersInjector<FollowedUsersActivity> {
  private final MembersInjector<BaseActivity<ItemCheckView>> baseInjector;
  private final Provider<FollowedUsersPresenter> presenterProvider;

  public FollowedUsersActivityMembersInjector(
      MembersInjector<BaseActivity<ItemCheckView>> baseInjector,
      Provider<FollowedUsersPresenter> presenterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FollowedUsersActivity instance) {
    // Fails fast on a null activity before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // Asks the provider on every call, so whether the presenter is shared depends on the
    // provider's scope.
    instance.followedUsersPresenter = presenterProvider.get();
  }

  public static MembersInjector<FollowedUsersActivity> create(
      MembersInjector<BaseActivity<ItemCheckView>> baseInjector,
      Provider<FollowedUsersPresenter> presenterProvider) {
    // A static entry point that does no more than call the constructor.
    return new FollowedUsersActivityMembersInjector(baseInjector, presenterProvider);
  }
}
