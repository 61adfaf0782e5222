/*
 * Dagger members injector for ShareReceivedActivityNew. injectMembers first runs the injector for
 * the BaseActivity<ShareEmptyContract> superclass, then fills the activity's neighborPresenter
 * field from a Provider. Instances are built through the static create factory, and the activity
 * must already exist because injection writes into its fields rather than constructing it.
 */
package com.evsatix.player.share.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.share.contract.ShareEmptyContract;
import com.evsatix.player.share.presenters.NeighborPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareReceivedMembersInjector implements MembersInjector<ShareReceivedActivityNew> {
  private final MembersInjector<BaseActivity<ShareEmptyContract>> baseInjector;
  private final Provider<NeighborPresenter> provider;

  public ShareReceivedMembersInjector(
      MembersInjector<BaseActivity<ShareEmptyContract>> baseInjector,
      Provider<NeighborPresenter> provider) {
    // These null checks are Java asserts, which only run when assertions are enabled at runtime.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(ShareReceivedActivityNew instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before the subclass field, following the class hierarchy from
    // base to derived.
    baseInjector.injectMembers(instance);
    // provider.get() is called on every injection, so whether activities share one presenter
    // depends on the provider's scope.
    instance.neighborPresenter = provider.get();
  }

  public static MembersInjector<ShareReceivedActivityNew> create(
      MembersInjector<BaseActivity<ShareEmptyContract>> baseInjector,
      Provider<NeighborPresenter> provider) {
    return new ShareReceivedMembersInjector(baseInjector, provider);
  }
}
