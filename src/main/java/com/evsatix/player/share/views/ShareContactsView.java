/*
 * Extends ShareImageView with calls to show a list of ShareContactItem entries, report a created
 * link and hide loading.
 */
package com.evsatix.player.share.views;

import com.evsatix.player.share.models.sharefilesscan.entity.ShareContactItem;
import com.evsatix.player.share.views.impl.ShareImageView;

import java.util.List;

public interface ShareContactsView extends ShareImageView {

    void showContacts(List<ShareContactItem> list);

    void onLinkCreated();

    void hideLoading();
}
