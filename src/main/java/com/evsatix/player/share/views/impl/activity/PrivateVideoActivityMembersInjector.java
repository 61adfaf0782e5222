/*
 * Fills the injected fields of a SharePrivateVideoActivity. The BaseActivity<FileCheckContract>
 * injector handles inherited members, then presenter33 receives a SendFilesPresenter from the
 * provider. create is the static factory and wraps the same two collaborators.
 */
package com.evsatix.player.share.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.share.contract.FileCheckContract;
import com.evsatix.player.share.presenters.SendFilesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivateVideoActivityMembersInjector implements MembersInjector<SharePrivateVideoActivity> {
  private final MembersInjector<BaseActivity<FileCheckContract>> membersInjector;
  private final Provider<SendFilesPresenter> provider;

  public PrivateVideoActivityMembersInjector(MembersInjector<BaseActivity<FileCheckContract>> membersInjector, Provider<SendFilesPresenter> provider) {
    // These checks apply only with assertions enabled; otherwise null is kept and surfaces as a
    // NullPointerException during injection.
    assert membersInjector!=null;
    this.membersInjector = membersInjector;
    assert provider!=null;
    this.provider = provider;
  }

  @Override public void injectMembers(SharePrivateVideoActivity instance) {
    if (instance==null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Inherited members are filled before presenter33, keeping base-then-subclass order.
      membersInjector.injectMembers(instance);
      // A new get() is made per injected instance, so sharing or reuse depends entirely on the
      // provider's scope.
      instance.presenter33 = provider.get();
    }
  }

  public static MembersInjector<SharePrivateVideoActivity> create(MembersInjector<BaseActivity<FileCheckContract>> membersInjector, Provider<SendFilesPresenter> provider) {
    return new PrivateVideoActivityMembersInjector(membersInjector, provider);
  }
}
