/*
 * Fills AppShareAdapter's injected fields for Dagger. Base-class members are set through the
 * supertype injector first, then the presenter field is set from its provider; create builds the
 * injector from those two pieces.
 */
package com.evsatix.player.share.views.adapters;

import com.evsatix.player.base.view.adapter.BaseListAdapter;
import com.evsatix.player.bean.AppInfo;
import com.evsatix.player.share.contract.EmptyShareContract;
import com.evsatix.player.share.presenters.SharePagePresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppShareAdapterMembersInjector implements MembersInjector<AppShareAdapter> {
  private final MembersInjector<BaseListAdapter<AppInfo, EmptyShareContract>>
      supertypeInjector;
  private final Provider<SharePagePresenter2> presenterProvider;

  public AppShareAdapterMembersInjector(
      MembersInjector<BaseListAdapter<AppInfo, EmptyShareContract>> supertypeInjector,
      Provider<SharePagePresenter2> presenterProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise null arguments pass
    // through.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AppShareAdapter instance) {
    // Passing a null instance fails at once with an explicit message instead of a later
    // NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the subclass's own presenter field.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AppShareAdapter> create(
      MembersInjector<BaseListAdapter<AppInfo, EmptyShareContract>> supertypeInjector,
      Provider<SharePagePresenter2> presenterProvider) {
    return new AppShareAdapterMembersInjector(supertypeInjector, presenterProvider);
  }
}
