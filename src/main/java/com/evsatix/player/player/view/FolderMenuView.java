/*
 * Contract for a folder menu: an empty state, a menu built from a Context, its title, showing or
 * hiding PlayFolder choices, and placing one folder at an index.
 */
package com.evsatix.player.player.view;

import android.content.Context;

import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

public interface FolderMenuView extends BasePresenter {
    void showEmpty();

    void showMenu(Context context);

    void showFolderChoices(List<PlayFolder> folders);

    void showMenuTitle(String title);

    void showFolderAt(String addId, int currentFolderIndex, PlayFolder playFolder);

    void hideFolderChoices(List<PlayFolder> content);
}
