/*
 * Dagger members injector for TdVideoFragment. create builds it from the base-class injector and a
 * CachedSearchPresenter provider. injectMembers runs the BaseFragment injection first, then stores
 * a presenter fetched from the provider in the presenter22 field.
 */
package com.evsatix.player.player.views.impl.fragment;

import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.player.presenter.CachedSearchPresenter;
import com.evsatix.player.player.view.PlayRecordView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TdVideoFragmentMembersInjector implements MembersInjector<TdVideoFragment> {
  private final MembersInjector<BaseFragment<PlayRecordView>> baseMembersInjector;
  private final Provider<CachedSearchPresenter> presenterProvider;

  public TdVideoFragmentMembersInjector(
      MembersInjector<BaseFragment<PlayRecordView>> baseMembersInjector,
      Provider<CachedSearchPresenter> presenterProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is stored
    // and fails later, during injection.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TdVideoFragment instance) {
    // A null instance is rejected up front with an explicit NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before presenter22, so base setup is in place first.
    baseMembersInjector.injectMembers(instance);
    // get is called on every injection, so whether fragments share a presenter depends on the
    // provider's scope.
    instance.presenter22 = presenterProvider.get();
  }

  public static MembersInjector<TdVideoFragment> create(
      MembersInjector<BaseFragment<PlayRecordView>> baseMembersInjector,
      Provider<CachedSearchPresenter> presenterProvider) {
    return new TdVideoFragmentMembersInjector(baseMembersInjector, presenterProvider);
  }

}
