/*
 * Fills a SplashActivity's injected fields: the inherited BaseActivity fields first, through a
 * supertype injector, then the presenter field from a provider.
 */
package com.evsatix.player.account.views.impl.activity;

import com.evsatix.player.account.view2.FeedbackView;
import com.evsatix.player.account.presenter.AccountInfoPresenter;
import com.evsatix.player.base.view.impl.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final MembersInjector<BaseActivity<FeedbackView>> membersInjector;
  private final Provider<AccountInfoPresenter> presenterProvider;

  public SplashActivity_MembersInjector(
      MembersInjector<BaseActivity<FeedbackView>> membersInjector,
      Provider<AccountInfoPresenter> presenterProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null argument is stored
    // and fails on first use.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before the subclass field, matching Java's base-first
    // initialization order.
    membersInjector.injectMembers(instance);
    // Each injection calls the provider again, so whether activities share one presenter depends
    // on the provider's binding.
    instance.accountInfoPresenter = presenterProvider.get();
  }

  public static MembersInjector<SplashActivity> create(
      MembersInjector<BaseActivity<FeedbackView>> membersInjector,
      Provider<AccountInfoPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(membersInjector, presenterProvider);
  }
}
