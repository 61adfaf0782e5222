/*
 * Extends ShareImageView with calls to show a list of PlayFolder entries, report a created link
 * and hide loading.
 */
package com.evsatix.player.share.views;

import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.share.views.impl.ShareImageView;

import java.util.List;

public interface ShareFoldersPresenterView extends ShareImageView {

    void showFolders(List<PlayFolder> playFolders);

    void onLinkCreated();

    void hideLoading();
}
