/*
 * Dagger members injector for ShareWaitReceiveActivity. It first applies the BaseActivity
 * superclass injector, then sets presenter35 from the ReceiveTaskPresenter provider; create is the
 * static factory. The untyped injectMembers casts its argument, so any other object type throws
 * ClassCastException.
 */
package com.evsatix.player.share.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.share.contract.TransferContract;
import com.evsatix.player.share.presenters.ReceiveTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareWaitReceiveInjector implements MembersInjector {
    private final MembersInjector<BaseActivity<TransferContract>> membersInjector;
    private final Provider<ReceiveTaskPresenter> provider;

    @Override
    public void injectMembers(Object obj) {
        injectFields((ShareWaitReceiveActivity) obj);
    }

    public ShareWaitReceiveInjector(MembersInjector<BaseActivity<TransferContract>> membersInjector,
                                    Provider<ReceiveTaskPresenter> provider) {
        // These null checks run only when Java assertions are enabled; otherwise a null injector
        // or provider shows up later as a NullPointerException.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    public void injectFields(ShareWaitReceiveActivity obj) {
        if (obj == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            this.membersInjector.injectMembers(obj);
            // The provider is asked on each injection; whether it returns a shared presenter
            // depends on its scope.
            obj.presenter35 = this.provider.get();
        }
    }

    public static MembersInjector<ShareWaitReceiveActivity> create(
            MembersInjector<BaseActivity<TransferContract>> receivePresenterMembersInjector,
            Provider<ReceiveTaskPresenter> provider) {
        return new ShareWaitReceiveInjector(receivePresenterMembersInjector, provider);
    }
}
