/*
 * Fills a UserBasicInfoActivity's injected fields for dagger. The base injector handles the
 * members declared on BaseActivity<ModifyView>, then userInfoPresenter receives what the
 * AvatarUploadPresenter provider returns. create is a static factory that does the same as calling
 * the constructor.
 */
package com.evsatix.player.account.views.impl.activity;

import com.evsatix.player.account.view2.ModifyView;
import com.evsatix.player.account.presenter.AvatarUploadPresenter;
import com.evsatix.player.base.view.impl.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserBasicInfoActivityMembersInjector
        implements MembersInjector<UserBasicInfoActivity> {
  private final MembersInjector<BaseActivity<ModifyView>> baseInjector;
  private final Provider<AvatarUploadPresenter> presenterProvider;

  public UserBasicInfoActivityMembersInjector(
      MembersInjector<BaseActivity<ModifyView>> baseInjector,
      Provider<AvatarUploadPresenter> presenterProvider) {
    // These asserts take effect only when Java assertions are enabled; without them a null
    // argument is stored and fails later, when injectMembers uses it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UserBasicInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's fields are injected before the subclass field, and the provider is asked
    // once per injection.
    baseInjector.injectMembers(instance);
    instance.userInfoPresenter = presenterProvider.get();
  }

  public static MembersInjector<UserBasicInfoActivity> create(
      MembersInjector<BaseActivity<ModifyView>> baseInjector,
      Provider<AvatarUploadPresenter> presenterProvider) {
      return new UserBasicInfoActivityMembersInjector(baseInjector, presenterProvider);
  }

}
