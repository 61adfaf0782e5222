/*
 * Dagger members injector for ShareMusicsFragment. It runs the BaseShareFragment injector first,
 * then sets musicPresenter from the provider, calling the provider once per injectMembers call.
 */
package com.evsatix.player.share.views.impl.fragment;

import com.evsatix.player.share.contract.ActivityBindContract;
import com.evsatix.player.share.presenters.ScanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareMusicsFragmentMembersInjector implements MembersInjector<ShareMusicsFragment> {
  private final MembersInjector<BaseShareFragment<ActivityBindContract>> injector;
  private final Provider<ScanPresenter> provider;

  public ShareMusicsFragmentMembersInjector(
      MembersInjector<BaseShareFragment<ActivityBindContract>> injector,
      Provider<ScanPresenter> provider) {
    // These asserts check only when the JVM has assertions enabled. Otherwise a null argument is
    // stored and fails later, when injectMembers uses it.
    assert injector != null;
    this.injector = injector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(ShareMusicsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injector.injectMembers(instance);
    instance.musicPresenter = provider.get();
  }

  public static MembersInjector<ShareMusicsFragment> create(
      MembersInjector<BaseShareFragment<ActivityBindContract>> injector,
      Provider<ScanPresenter> provider) {
      return new ShareMusicsFragmentMembersInjector(injector, provider);
  }
}
