/*
 * A Dagger members injector for SelectFolderAdapter. The injected presenter type here is
 * FolderListPresenter, and the base injector is typed for a FolderPickView list. injectAdapter
 * rejects null, fills the inherited BaseListAdapter fields, then sets folderPresenter from the
 * provider. injectMembers forwards to it, and the static create pairs the two dependencies.
 */
package com.evsatix.player.player.views.adapter;

import com.evsatix.player.base.view.adapter.BaseListAdapter;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.view.FolderPickView;
import com.evsatix.player.player.presenter.FolderListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectFolderAdapter_MembersInjector implements MembersInjector<SelectFolderAdapter> {
    private final MembersInjector<BaseListAdapter<PlayFolder, FolderPickView>>
            baseInjector;
    private final Provider<FolderListPresenter> presenterProvider;

    public SelectFolderAdapter_MembersInjector(
            MembersInjector<BaseListAdapter<PlayFolder, FolderPickView>> baseInjector,
            Provider<FolderListPresenter> presenterProvider) {
        // These checks fire only with Java assertions enabled.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SelectFolderAdapter instance) {
        injectAdapter(instance);
    }

    public void injectAdapter(SelectFolderAdapter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Order matters: inherited fields are injected before the subclass field.
        baseInjector.injectMembers(instance);
        instance.folderPresenter = presenterProvider.get();
    }

    public static MembersInjector<SelectFolderAdapter> create(
            MembersInjector<BaseListAdapter<PlayFolder, FolderPickView>> baseInjector,
            Provider<FolderListPresenter> presenterProvider) {
        return new SelectFolderAdapter_MembersInjector(baseInjector, presenterProvider);
    }
}
