/*
 * Dagger members injector for ShareSelectImagesActivity. It runs the
 * BaseActivity<SharedListContract> superclass injector, then assigns a SendFilePresenter from its
 * Provider to the selectPresenter field. The activity instance must be created elsewhere first,
 * since this class only fills fields, and the static create method is the factory entry point.
 */
package com.evsatix.player.share.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.share.contract.SharedListContract;
import com.evsatix.player.share.presenters.SendFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareSelectImagesMembersInjector implements MembersInjector<ShareSelectImagesActivity> {
  private final MembersInjector<BaseActivity<SharedListContract>> baseInjector;
  private final Provider<SendFilePresenter> provider;

  public ShareSelectImagesMembersInjector(
      MembersInjector<BaseActivity<SharedListContract>> baseInjector,
      Provider<SendFilePresenter> provider) {
    // The null guards are assert statements, so they are skipped unless the JVM runs with
    // assertions enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(ShareSelectImagesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members come first so that inherited fields are ready before the subclass
    // presenter is set.
    baseInjector.injectMembers(instance);
    // A fresh provider.get() call happens on every injection, so sharing of the presenter depends
    // on how the provider is scoped.
    instance.selectPresenter = provider.get();
  }

  public static MembersInjector<ShareSelectImagesActivity> create(
      MembersInjector<BaseActivity<SharedListContract>> baseInjector,
      Provider<SendFilePresenter> provider) {
    return new ShareSelectImagesMembersInjector(baseInjector, provider);
  }
}
