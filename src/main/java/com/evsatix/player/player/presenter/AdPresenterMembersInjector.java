/*
 * Fills an AdPresenter's injected fields after it has been constructed. The superclass injector
 * runs first, then adModel is set from its provider. Instances come from the static create method
 * or the constructor, and both take the same two collaborators.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.player.models.ResultModel;
import com.evsatix.player.player.models.impl.ResultModelImpl;
import com.evsatix.player.player.views.AdView2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdPresenterMembersInjector implements MembersInjector<AdPresenter> {
  private final MembersInjector<BasePresenter2<AdView2, ResultModel>> superInjector;
  private final Provider<ResultModelImpl> adModelProvider;

  public AdPresenterMembersInjector(
      MembersInjector<BasePresenter2<AdView2, ResultModel>> superInjector,
      Provider<ResultModelImpl> adModelProvider) {
    // These null checks only run when assertions are enabled; otherwise a null collaborator throws
    // a NullPointerException later, inside injectMembers.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert adModelProvider != null;
    this.adModelProvider = adModelProvider;
  }

  @Override
  public void injectMembers(AdPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before adModel, so the inherited part is complete before the
    // subclass field is set.
    superInjector.injectMembers(instance);
    // The provider is asked again on each injection, so whether presenters share one
    // ResultModelImpl depends on the provider's scope.
    instance.adModel = adModelProvider.get();
  }

  public static MembersInjector<AdPresenter> create(
      MembersInjector<BasePresenter2<AdView2, ResultModel>> superInjector,
      Provider<ResultModelImpl> adModelProvider) {
    return new AdPresenterMembersInjector(superInjector, adModelProvider);
  }
}
