/*
 * Builds an AllVideoActivity injector for Dagger. create takes the base-class injector and a
 * presenter provider. injectMembers first fills the BaseActivity fields, then sets the activity's
 * presenterFactory from the provider.
 */
package com.evsatix.player.player.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.resource.contract.UserSpaceInfoContract;
import com.evsatix.player.resource.presenter.UserSpacePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllVideoActivityMembersInjector implements MembersInjector<AllVideoActivity> {
  private final MembersInjector<BaseActivity<UserSpaceInfoContract>> membersInjector;
  private final Provider<UserSpacePresenter> provider;

  public AllVideoActivityMembersInjector(
      MembersInjector<BaseActivity<UserSpaceInfoContract>> membersInjector,
      Provider<UserSpacePresenter> provider) {
    // Java asserts run only when enabled; without them a null argument is stored here and fails
    // later, in injectMembers.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(AllVideoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first, so the superclass fields are set before the subclass
    // field.
    membersInjector.injectMembers(instance);
    instance.presenterFactory = provider.get();
  }

  public static MembersInjector<AllVideoActivity> create(
      MembersInjector<BaseActivity<UserSpaceInfoContract>> membersInjector,
      Provider<UserSpacePresenter> provider) {
    return new AllVideoActivityMembersInjector(membersInjector, provider);
  }
}
