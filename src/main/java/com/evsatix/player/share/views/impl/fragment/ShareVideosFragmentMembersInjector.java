/*
 * Dagger members injector for ShareVideosFragment. It runs the BaseShareFragment injector first,
 * then sets videosPresenter from the provider, calling the provider once per injectMembers call.
 */
package com.evsatix.player.share.views.impl.fragment;

import com.evsatix.player.share.contract.StartShareContract;
import com.evsatix.player.share.presenters.FolderListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareVideosFragmentMembersInjector implements MembersInjector<ShareVideosFragment> {
  private final MembersInjector<BaseShareFragment<StartShareContract>> injector;
  private final Provider<FolderListPresenter> provider;

  public ShareVideosFragmentMembersInjector(
      MembersInjector<BaseShareFragment<StartShareContract>> injector,
      Provider<FolderListPresenter> provider) {
    // These asserts check only when the JVM has assertions enabled. Otherwise a null argument is
    // stored and fails later, when injectMembers uses it.
    assert injector != null;
    this.injector = injector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(ShareVideosFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injector.injectMembers(instance);
    instance.videosPresenter = provider.get();
  }

  public static MembersInjector<ShareVideosFragment> create(
      MembersInjector<BaseShareFragment<StartShareContract>> injector,
      Provider<FolderListPresenter> provider) {
      return new ShareVideosFragmentMembersInjector(injector, provider);
  }
}
