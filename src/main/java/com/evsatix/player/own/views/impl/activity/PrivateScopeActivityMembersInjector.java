/*
 * Fills a PrivateScopeActivity in two steps. The injector for BaseActivity sets the inherited
 * fields first, and then the presenter provider supplies privateFolderPresenter. The static create
 * method and the constructor take the same two dependencies, and both must be non-null.
 */
package com.evsatix.player.own.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.own.contract.FolderEditView;
import com.evsatix.player.own.presenter.PrivateFolderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivateScopeActivityMembersInjector
    implements MembersInjector<PrivateScopeActivity> {
  private final MembersInjector<BaseActivity<FolderEditView>> baseInjector;
  private final Provider<PrivateFolderPresenter> presenterProvider;

  public PrivateScopeActivityMembersInjector(
      MembersInjector<BaseActivity<FolderEditView>> baseInjector,
      Provider<PrivateFolderPresenter> presenterProvider) {
    // These checks run only when Java assertions are enabled; otherwise the constructor accepts
    // the value as given.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PrivateScopeActivity instance) {
    // A null activity fails at once with a message, before either dependency is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected before the subclass field, following the class hierarchy.
    baseInjector.injectMembers(instance);
    // The provider is asked again on every injection, so whether activities share one presenter
    // depends on how the provider is scoped.
    instance.privateFolderPresenter = presenterProvider.get();
  }

  public static MembersInjector<PrivateScopeActivity> create(
      MembersInjector<BaseActivity<FolderEditView>> baseInjector,
      Provider<PrivateFolderPresenter> presenterProvider) {
    return new PrivateScopeActivityMembersInjector(baseInjector, presenterProvider);
  }
}
