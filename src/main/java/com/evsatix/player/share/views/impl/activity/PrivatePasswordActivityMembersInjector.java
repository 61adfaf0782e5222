/*
 * Fills the injected fields of a SharePrivatePasswordAcitivty. The base activity's injector runs
 * first, then a presenter taken from the provider is stored in passwordPresenter. The static
 * create method builds a new injector around the same two collaborators.
 */
package com.evsatix.player.share.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.share.contract.FileNamesContract;
import com.evsatix.player.share.presenters.DevicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivatePasswordActivityMembersInjector implements MembersInjector<SharePrivatePasswordAcitivty> {
  private final MembersInjector<BaseActivity<FileNamesContract>> membersInjector;
  private final Provider<DevicePresenter> provider;

  public PrivatePasswordActivityMembersInjector(MembersInjector<BaseActivity<FileNamesContract>> membersInjector, Provider<DevicePresenter> provider) {
    // The asserts only run when the JVM has assertions enabled; otherwise a null collaborator is
    // stored as is and fails later, inside injectMembers.
    assert membersInjector!=null;
    this.membersInjector = membersInjector;
    assert provider!=null;
    this.provider = provider;
  }

  @Override public void injectMembers(SharePrivatePasswordAcitivty instance) {
    if (instance==null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Base activity members are injected before the subclass field, so inherited state is in
      // place first.
      membersInjector.injectMembers(instance);
      // provider.get() is called on every injection, so each activity gets whatever the provider
      // returns at that moment.
      instance.passwordPresenter = provider.get();
    }
  }

  public static MembersInjector<SharePrivatePasswordAcitivty> create(MembersInjector<BaseActivity<FileNamesContract>> membersInjector, Provider<DevicePresenter> provider) {
    return new PrivatePasswordActivityMembersInjector(membersInjector, provider);
  }
}
