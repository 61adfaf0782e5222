/*
 * Dagger members injector for ReceivedAppsActivity. It first applies the BaseActivity superclass
 * injector, then sets filesPresenter from the presenter provider; create is the static factory.
 * The untyped injectMembers casts its argument, so any object that is not a ReceivedAppsActivity
 * throws ClassCastException.
 */
package com.evsatix.player.share.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.share.contract.SharedFilesContract;
import com.evsatix.player.share.presenters.SharedFilesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceivedAppsInjector implements MembersInjector {
    private final MembersInjector<BaseActivity<SharedFilesContract>> membersInjector;
    private final Provider<SharedFilesPresenter> provider;

    @Override
    public void injectMembers(Object obj) {
        injectFields((ReceivedAppsActivity) obj);
    }

    public ReceivedAppsInjector(MembersInjector<BaseActivity<SharedFilesContract>> membersInjector,
                                Provider<SharedFilesPresenter> provider) {
        // These null checks run only when Java assertions are enabled; otherwise a null injector
        // or provider surfaces later as a NullPointerException on first injection.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    public void injectFields(ReceivedAppsActivity obj) {
        if (obj == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            this.membersInjector.injectMembers(obj);
            // The provider is asked on each injection; whether it hands back a shared presenter
            // depends on its scope.
            obj.filesPresenter = this.provider.get();
        }
    }

    public static MembersInjector<ReceivedAppsActivity> create(
            MembersInjector<BaseActivity<SharedFilesContract>> appsPresenterMembersInjector, Provider<SharedFilesPresenter> provider) {
        return new ReceivedAppsInjector(appsPresenterMembersInjector, provider);
    }
}
