/*
 * Fills the injected fields of a ShareAppsFragment in two steps: first the base-class members
 * through the delegated injector, then the fragment's presenter field from its provider. Instances
 * come from the static create factory, and a null fragment is rejected before anything is
 * injected.
 */
package com.evsatix.player.share.views.impl.fragment;

import dagger.MembersInjector;

import com.evsatix.player.share.contract.ShareStatusContract;
import com.evsatix.player.share.presenters.ShareAppsPresenter;

import javax.inject.Provider;

public final class AppsFragmentMembersInjector implements MembersInjector<ShareAppsFragment> {
  private final MembersInjector<BaseShareFragment<ShareStatusContract>> membersInjector;

  private final Provider<ShareAppsPresenter> presenterProvider;

  public AppsFragmentMembersInjector(
      MembersInjector<BaseShareFragment<ShareStatusContract>> membersInjector,
      Provider<ShareAppsPresenter> presenterProvider) {
    // These null checks only run when Java assertions are enabled, so a null argument may
    // otherwise surface later, at injection time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ShareAppsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // Set after the base injection, with one provider get() for each fragment injected.
    instance.appsPresenter = presenterProvider.get();
  }

  public static MembersInjector<ShareAppsFragment> create(
      MembersInjector<BaseShareFragment<ShareStatusContract>> membersInjector,
      Provider<ShareAppsPresenter> presenterProvider) {
    return new AppsFragmentMembersInjector(membersInjector, presenterProvider);
  }
}
