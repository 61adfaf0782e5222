/*
 * A Dagger members injector for PlayFolderAdapter. It first lets the BaseListAdapter injector fill
 * the inherited fields, then sets folderPresenter from its provider. create builds an instance
 * from the two dependencies, and injectMembers simply forwards to injectAdapter.
 * PlayFolderAdapter.setupViews depends on this having run before it reads folderPresenter.
 */
package com.evsatix.player.player.views.adapter;

import com.evsatix.player.base.view.adapter.BaseListAdapter;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.view.FolderSelectView;
import com.evsatix.player.player.presenter.PlayFolderPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayFolderAdapter_MembersInjector implements MembersInjector<PlayFolderAdapter> {
    private final MembersInjector<BaseListAdapter<PlayFolder, FolderSelectView>>
            baseInjector;
    private final Provider<PlayFolderPresenter2> presenterProvider;

    public PlayFolderAdapter_MembersInjector(
            MembersInjector<BaseListAdapter<PlayFolder, FolderSelectView>>
                    baseInjector,
            Provider<PlayFolderPresenter2> presenterProvider) {
        // Java assert checks run only when assertions are enabled; otherwise a null dependency is
        // stored as given.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PlayFolderAdapter instance) {
        injectAdapter(instance);
    }

    public void injectAdapter(PlayFolderAdapter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are filled before the subclass field, matching the class hierarchy.
        baseInjector.injectMembers(instance);
        // A provider is asked on each injection; whether it returns a shared or new presenter
        // depends on its binding.
        instance.folderPresenter = presenterProvider.get();
    }

    public static MembersInjector<PlayFolderAdapter> create(
            MembersInjector<BaseListAdapter<PlayFolder, FolderSelectView>>
                    baseInjector,
            Provider<PlayFolderPresenter2> presenterProvider) {
        return new PlayFolderAdapter_MembersInjector(baseInjector, presenterProvider);
    }
}
