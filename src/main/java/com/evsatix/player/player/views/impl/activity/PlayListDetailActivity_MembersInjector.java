/*
 * Dagger members injector for PlayListDetailActivity: it runs the BaseActivity supertype injector
 * first and then sets presenter20 from the provider, so superclass fields are filled before this
 * subclass's own field.
 */
package com.evsatix.player.player.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.player.view.FolderOperationView;
import com.evsatix.player.player.presenter.PlayFolderManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayListDetailActivity_MembersInjector implements MembersInjector<PlayListDetailActivity> {
    private final MembersInjector<BaseActivity<FolderOperationView>> supertypeInjector;
    private final Provider<PlayFolderManagePresenter> presenterProvider;

    public PlayListDetailActivity_MembersInjector(MembersInjector<BaseActivity<FolderOperationView>> supertypeInjector, Provider<PlayFolderManagePresenter> presenterProvider) {
        // These asserts run only when assertions are enabled; otherwise null arguments are stored
        // and fail later, on first use.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PlayListDetailActivity instance) {
        // A null instance fails here with a descriptive NullPointerException, before either
        // injector is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            this.supertypeInjector.injectMembers(instance);
            // The provider decides whether each injection gets a new or a shared presenter.
            instance.presenter20 = this.presenterProvider.get();
        }
    }

    public static MembersInjector<PlayListDetailActivity> create(MembersInjector<BaseActivity<FolderOperationView>> supertypeInjector, Provider<PlayFolderManagePresenter> presenterProvider) {
        return new PlayListDetailActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
