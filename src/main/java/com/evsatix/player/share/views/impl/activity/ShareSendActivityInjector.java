/*
 * Dagger members injector for ShareSendActivityNew. It first applies the BaseActivity superclass
 * injector, then sets sharePresenter from the NeighborPresenter2 provider; create is the static
 * factory. The untyped injectMembers casts its argument, so any other object type throws
 * ClassCastException.
 */
package com.evsatix.player.share.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.share.contract.NeighborContract;
import com.evsatix.player.share.presenters.NeighborPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareSendActivityInjector implements MembersInjector {
    private final MembersInjector<BaseActivity<NeighborContract>> membersInjector;
    private final Provider<NeighborPresenter2> provider;

    @Override
    public void injectMembers(Object obj) {
        injectFields((ShareSendActivityNew) obj);
    }

    public ShareSendActivityInjector(MembersInjector<BaseActivity<NeighborContract>> membersInjector,
                                     Provider<NeighborPresenter2> provider) {
        // These null checks run only when Java assertions are enabled; otherwise a null injector
        // or provider shows up later as a NullPointerException.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    public void injectFields(ShareSendActivityNew obj) {
        if (obj == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            this.membersInjector.injectMembers(obj);
            // The provider is asked on each injection; whether it returns a shared presenter
            // depends on its scope.
            obj.sharePresenter = this.provider.get();
        }
    }

    public static MembersInjector<ShareSendActivityNew> create(
            MembersInjector<BaseActivity<NeighborContract>> membersInjector, Provider<NeighborPresenter2> provider) {
        return new ShareSendActivityInjector(membersInjector, provider);
    }
}
