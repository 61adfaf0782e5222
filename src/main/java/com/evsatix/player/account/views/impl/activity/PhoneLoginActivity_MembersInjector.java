/*
 * Dagger members injector for PhoneLoginActivity. injectMembers delegates the inherited fields to
 * the BaseActivity<NoticeView> injector, then sets presenter4 from the BindPresenter provider. The
 * static create method is a shortcut for the constructor.
 */
package com.evsatix.player.account.views.impl.activity;

import com.evsatix.player.account.view2.NoticeView;
import com.evsatix.player.account.presenter.BindPresenter;
import com.evsatix.player.base.view.impl.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneLoginActivity_MembersInjector implements MembersInjector<PhoneLoginActivity> {
  private final MembersInjector<BaseActivity<NoticeView>> membersInjector;
  private final Provider<BindPresenter> presenterProvider;

  public PhoneLoginActivity_MembersInjector(
      MembersInjector<BaseActivity<NoticeView>> membersInjector,
      Provider<BindPresenter> presenterProvider) {
    // These checks run only with assertions enabled; otherwise a null dependency is accepted here
    // and fails when injection runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PhoneLoginActivity instance) {
    // A null target is refused immediately instead of failing inside the delegate.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // This runs after the base injection, so base-class fields are already set when presenter4 is
    // assigned; each call asks the provider anew.
    instance.presenter4 = presenterProvider.get();
  }

  public static MembersInjector<PhoneLoginActivity> create(
      MembersInjector<BaseActivity<NoticeView>> membersInjector,
      Provider<BindPresenter> presenterProvider) {
    return new PhoneLoginActivity_MembersInjector(membersInjector, presenterProvider);
  }
}
