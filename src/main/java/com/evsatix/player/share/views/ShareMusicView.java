/*
 * Extends ShareImageView with calls to show a list of ShareMusicItem entries, report a created
 * link and hide loading.
 */
package com.evsatix.player.share.views;

import com.evsatix.player.share.models.sharefilesscan.entity.ShareMusicItem;
import com.evsatix.player.share.views.impl.ShareImageView;

import java.util.List;

public interface ShareMusicView extends ShareImageView {

    void showMusic(List<ShareMusicItem> music);

    void onLinkCreated();

    void hideLoading();
}
