/*
 * Static entry point that builds the Dagger members injector for BasePresenter, which sets
 * signedUrlModel after the supertype's own injection.
 */
package com.evsatix.player.base.presenter.impl;

import com.evsatix.player.own.models.SignedUrlModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseInjectorFactory {
  private BaseInjectorFactory() {}

  public static <V, M> MembersInjector<BasePresenter<V, M>> create(
      MembersInjector<Object> supertypeInjector, Provider<SignedUrlModel> signedUrlModelProvider) {
    return BasePresenterMembersInjector.create(supertypeInjector, signedUrlModelProvider);
  }
}
