/*
 * Extends ShareImageView with calls that show a list of AppInfo entries, report a created link and
 * hide loading.
 */
package com.evsatix.player.share.views;

import com.evsatix.player.bean.AppInfo;
import com.evsatix.player.share.views.impl.ShareImageView;

import java.util.List;

public interface ShareAppsView extends ShareImageView {

    void showApps(List<AppInfo> list);

    void onLinkCreated();

    void hideLoading();
}
