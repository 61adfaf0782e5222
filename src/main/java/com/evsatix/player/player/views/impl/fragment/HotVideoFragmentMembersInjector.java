/*
 * Dagger members injector for HotVideoFragment. create builds it from the base-class injector and
 * a presenter provider. injectMembers runs the BaseFragment injection first, then stores a
 * presenter fetched from the provider in the presenterProvider field.
 */
package com.evsatix.player.player.views.impl.fragment;

import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.player.presenter.HotVideoPresenter;
import com.evsatix.player.player.view.VideoListView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotVideoFragmentMembersInjector implements MembersInjector<HotVideoFragment> {
  private final MembersInjector<BaseFragment<VideoListView>> baseMembersInjector;
  private final Provider<HotVideoPresenter> presenterProvider;

  public HotVideoFragmentMembersInjector(
      MembersInjector<BaseFragment<VideoListView>> baseMembersInjector,
      Provider<HotVideoPresenter> presenterProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is stored
    // and fails later, during injection.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HotVideoFragment instance) {
    // A null instance is rejected up front with an explicit NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before the subclass field, so base setup is in place first.
    baseMembersInjector.injectMembers(instance);
    // get is called on every injection, so whether fragments share a presenter depends on the
    // provider's scope.
    instance.presenterProvider = presenterProvider.get();
  }

  public static MembersInjector<HotVideoFragment> create(
      MembersInjector<BaseFragment<VideoListView>> baseMembersInjector,
      Provider<HotVideoPresenter> presenterProvider) {
    return new HotVideoFragmentMembersInjector(baseMembersInjector, presenterProvider);
  }

}
