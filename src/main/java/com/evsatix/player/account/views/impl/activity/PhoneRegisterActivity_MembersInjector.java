/*
 * Dagger members injector for PhoneRegisterActivity. It first injects the inherited fields through
 * the BaseActivity<ContactView> injector, then assigns presenter5 from the PhoneLoginPresenter
 * provider. The static create method wraps the constructor with the same two arguments.
 */
package com.evsatix.player.account.views.impl.activity;

import com.evsatix.player.account.view2.ContactView;
import com.evsatix.player.account.presenter.PhoneLoginPresenter;
import com.evsatix.player.base.view.impl.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneRegisterActivity_MembersInjector implements MembersInjector<PhoneRegisterActivity> {
  private final MembersInjector<BaseActivity<ContactView>> membersInjector;
  private final Provider<PhoneLoginPresenter> presenterProvider;

  public PhoneRegisterActivity_MembersInjector(
      MembersInjector<BaseActivity<ContactView>> membersInjector,
      Provider<PhoneLoginPresenter> presenterProvider) {
    // These asserts check the arguments only when assertions are enabled; in normal runs a null
    // dependency is kept and fails on first use.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PhoneRegisterActivity instance) {
    // Injecting into null throws a NullPointerException up front.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // The provider is queried on every injection; whether the presenter is shared depends on its
    // binding, not on this class.
    instance.presenter5 = presenterProvider.get();
  }

  public static MembersInjector<PhoneRegisterActivity> create(
      MembersInjector<BaseActivity<ContactView>> membersInjector,
      Provider<PhoneLoginPresenter> presenterProvider) {
    return new PhoneRegisterActivity_MembersInjector(membersInjector, presenterProvider);
  }
}
