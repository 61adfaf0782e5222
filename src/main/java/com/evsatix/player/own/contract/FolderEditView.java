/*
 * Declares folder operations: query, save, move between scopes, check, refresh, delete and rename.
 * The move and delete calls take a scope string with a list of PlayFolder entries, so one call
 * covers several folders.
 */
package com.evsatix.player.own.contract;

import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

public interface FolderEditView extends BasePresenter {
    void queryFolders(String value, boolean check);

    void saveFolder(PlayFolder playFolder);

    void moveScope(String scope, List<PlayFolder> folders);

    void checkFolder(PlayFolder playFolder, String scope);

    void refresh();

    void deleteFolders(String scope, List<PlayFolder> folders);

    void renameFolder(String name, int type, PlayFolder playFolder);
}
