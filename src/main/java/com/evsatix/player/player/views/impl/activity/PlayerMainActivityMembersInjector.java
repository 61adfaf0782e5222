/*
 * Dagger members injector for the player activity: built with a supertype injector and two
 * presenter providers, its injectMembers fills the base class fields first and then the activity's
 * presenter2 and recordManager. The providers are asked on every call, so whether each injection
 * gets a fresh presenter depends on how they are scoped.
 */
package com.evsatix.player.player.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.own.presenter.PrivateFolderPresenter;
import com.evsatix.player.player.presenter.PlayFolderInfoPresenter;
import com.evsatix.player.player.view.FolderItemView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerMainActivityMembersInjector implements MembersInjector<PlayerMainActivity> {
    private final MembersInjector<BaseActivity<FolderItemView>> supertypeInjector;
    private final Provider<PlayFolderInfoPresenter> presenterProvider;
    private final Provider<PrivateFolderPresenter> recordManagerProvider;

    public PlayerMainActivityMembersInjector(MembersInjector<BaseActivity<FolderItemView>> supertypeInjector,
            Provider<PlayFolderInfoPresenter> presenterProvider, Provider<PrivateFolderPresenter> recordManagerProvider) {
        // Asserts run only when assertions are enabled; otherwise a null argument surfaces at the
        // first injectMembers call.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert recordManagerProvider != null;
        this.recordManagerProvider = recordManagerProvider;
    }

    @Override
    public void injectMembers(PlayerMainActivity instance) {
        // A null instance fails fast with a clear message instead of failing inside the supertype
        // injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base class fields come first, so they are set before the subclass fields.
        supertypeInjector.injectMembers(instance);
        instance.presenter2 = presenterProvider.get();
        instance.recordManager = recordManagerProvider.get();
    }

    /**
     * Static factory with the same effect as the constructor.
     */
    public static MembersInjector<PlayerMainActivity> create(MembersInjector<BaseActivity<FolderItemView>> supertypeInjector,
            Provider<PlayFolderInfoPresenter> presenterProvider, Provider<PrivateFolderPresenter> recordManagerProvider) {
        return new PlayerMainActivityMembersInjector(supertypeInjector, presenterProvider, recordManagerProvider);
    }
}
