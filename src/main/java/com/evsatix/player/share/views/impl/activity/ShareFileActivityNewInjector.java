/*
 * Dagger members injector for ShareFileActivityNew. It first lets the BaseActivity injector fill
 * the inherited fields, then sets presenter32 from the provider. create is the factory entry
 * point, and the untyped injectMembers(Object) casts its argument and forwards to the typed
 * overload.
 */
package com.evsatix.player.share.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.share.contract.ShareFilesContract;
import com.evsatix.player.share.presenters.SendFilesPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareFileActivityNewInjector implements MembersInjector {
    private final MembersInjector<BaseActivity<ShareFilesContract>> injector;
    private final Provider<SendFilesPresenter2> provider;

    @Override
    public void injectMembers(Object paramObject) {
        injectMembers((ShareFileActivityNew) paramObject);
    }

    public ShareFileActivityNewInjector(MembersInjector<BaseActivity<ShareFilesContract>> paramMembersInjector, Provider<SendFilesPresenter2> paramProvider) {
        // These asserts run only when assertions are enabled; otherwise a null argument is stored
        // as given.
        assert (paramMembersInjector != null);
        this.injector = paramMembersInjector;
        assert (paramProvider != null);
        this.provider = paramProvider;
    }

    public void injectMembers(ShareFileActivityNew paramShareFileActivityNew) {
        // A null target fails fast with NullPointerException before any field is touched.
        if (paramShareFileActivityNew == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.injector.injectMembers(paramShareFileActivityNew);
        // provider.get() is called on every injection, so whether each activity gets its own
        // presenter depends on the provider's scope.
        paramShareFileActivityNew.presenter32 = this.provider.get();
    }


    public static MembersInjector<ShareFileActivityNew> create(MembersInjector<BaseActivity<ShareFilesContract>> paramMembersInjector, Provider<SendFilesPresenter2> paramProvider) {
        return new ShareFileActivityNewInjector(paramMembersInjector, paramProvider);
    }
}
