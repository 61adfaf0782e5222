/*
 * Dagger members injector for BasePresenter: it runs the supertype's injection and then sets
 * signedUrlModel from its provider.
 */
package com.evsatix.player.base.presenter.impl;

import com.evsatix.player.own.models.SignedUrlModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenterMembersInjector<V, M> implements MembersInjector<BasePresenter<V, M>> {
  private final MembersInjector<Object> supertypeInjector;
  private final Provider<SignedUrlModel> signedUrlModelProvider;

  public BasePresenterMembersInjector(
      MembersInjector<Object> supertypeInjector, Provider<SignedUrlModel> signedUrlModelProvider) {
    // assert runs only when assertions are enabled, so a null argument is not always caught here.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert signedUrlModelProvider != null;
    this.signedUrlModelProvider = signedUrlModelProvider;
  }

  @Override
  public void injectMembers(BasePresenter<V, M> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype goes first, so this class's own field is set last; each call asks the provider
    // again, and whether that gives a shared instance depends on the provider.
    supertypeInjector.injectMembers(instance);
    instance.signedUrlModel = signedUrlModelProvider.get();
  }

  public static <V, M> MembersInjector<BasePresenter<V, M>> create(
      MembersInjector<Object> supertypeInjector, Provider<SignedUrlModel> signedUrlModelProvider) {
    return new BasePresenterMembersInjector<V, M>(supertypeInjector, signedUrlModelProvider);
  }
}
