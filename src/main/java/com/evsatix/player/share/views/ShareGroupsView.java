/*
 * Extends ShareImageView with calls to show a list of ShareImageGroup entries, report a created
 * link and hide loading.
 */
package com.evsatix.player.share.views;

import com.evsatix.player.share.models.sharefilesscan.entity.ShareImageGroup;
import com.evsatix.player.share.views.impl.ShareImageView;

import java.util.List;

public interface ShareGroupsView extends ShareImageView {

    void showGroups(List<ShareImageGroup> groups);

    void onLinkCreated();

    void hideLoading();
}
