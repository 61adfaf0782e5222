/*
 * Dagger members injector for RegisterCodeActivity. injectMembers runs the BaseActivity<ShareView>
 * injector for the inherited fields, then stores a CodeSendPresenter from the provider in
 * presenter6. The static create method returns a new injector from the same arguments.
 */
package com.evsatix.player.account.views.impl.activity;

import com.evsatix.player.account.view2.ShareView;
import com.evsatix.player.account.presenter.CodeSendPresenter;
import com.evsatix.player.base.view.impl.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterCodeActivity_MembersInjector implements MembersInjector<RegisterCodeActivity> {
  private final MembersInjector<BaseActivity<ShareView>> membersInjector;
  private final Provider<CodeSendPresenter> presenterProvider;

  public RegisterCodeActivity_MembersInjector(
      MembersInjector<BaseActivity<ShareView>> membersInjector,
      Provider<CodeSendPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled; otherwise nulls are accepted and fail
    // later.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RegisterCodeActivity instance) {
    // A null activity is rejected with a NullPointerException before any delegate runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // The inherited fields are already injected at this point; the provider is asked on every
    // call, so sharing depends on its binding.
    instance.presenter6 = presenterProvider.get();
  }

  public static MembersInjector<RegisterCodeActivity> create(
      MembersInjector<BaseActivity<ShareView>> membersInjector,
      Provider<CodeSendPresenter> presenterProvider) {
    return new RegisterCodeActivity_MembersInjector(membersInjector, presenterProvider);
  }
}
