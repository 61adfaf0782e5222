/*
 * Dagger members injector for ShareWordsFragment. It runs the BaseFragment injector first, then
 * sets wordsPresenter from the provider, calling the provider once per injectMembers call.
 */
package com.evsatix.player.share.views.impl.fragment;

import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.share.contract.ShareMarkerContract;
import com.evsatix.player.share.presenters.SharePagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareWordsFragmentMembersInjector implements MembersInjector<ShareWordsFragment> {
  private final MembersInjector<BaseFragment<ShareMarkerContract>> injector;
  private final Provider<SharePagePresenter> provider;

  public ShareWordsFragmentMembersInjector(
      MembersInjector<BaseFragment<ShareMarkerContract>> injector,
      Provider<SharePagePresenter> provider) {
    // These asserts check only when the JVM has assertions enabled. Otherwise a null argument is
    // stored and fails only when injectMembers uses it.
    assert injector != null;
    this.injector = injector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(ShareWordsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injector.injectMembers(instance);
    instance.wordsPresenter = provider.get();
  }

  public static MembersInjector<ShareWordsFragment> create(
      MembersInjector<BaseFragment<ShareMarkerContract>> injector,
      Provider<SharePagePresenter> provider) {
      return new ShareWordsFragmentMembersInjector(injector, provider);
  }
}
