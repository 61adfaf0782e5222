/*
 * Fills a ChoiceAreaCodeActivity's injected fields for dagger. The base injector handles the
 * members declared on BaseActivity<DownloadView>, then accountPresenter receives what the
 * MessageListPresenter provider returns. create is a static factory that does the same as calling
 * the constructor.
 */
package com.evsatix.player.account.views.impl.activity;

import com.evsatix.player.account.view2.DownloadView;
import com.evsatix.player.account.presenter.MessageListPresenter;
import com.evsatix.player.base.view.impl.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoiceAreaCodeActivityMembersInjector
        implements MembersInjector<ChoiceAreaCodeActivity> {
  private final MembersInjector<BaseActivity<DownloadView>> baseInjector;
  private final Provider<MessageListPresenter> presenterProvider;

  public ChoiceAreaCodeActivityMembersInjector(
      MembersInjector<BaseActivity<DownloadView>> baseInjector,
      Provider<MessageListPresenter> presenterProvider) {
    // These asserts take effect only when Java assertions are enabled; without them a null
    // argument is stored and fails later, when injectMembers uses it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChoiceAreaCodeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's fields are injected before the subclass field, and the provider is asked
    // once per injection.
    baseInjector.injectMembers(instance);
    instance.accountPresenter = presenterProvider.get();
  }

  public static MembersInjector<ChoiceAreaCodeActivity> create(
      MembersInjector<BaseActivity<DownloadView>> baseInjector,
      Provider<MessageListPresenter> presenterProvider) {
      return new ChoiceAreaCodeActivityMembersInjector(baseInjector, presenterProvider);
  }

}
