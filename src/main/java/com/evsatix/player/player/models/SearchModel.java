/*
 * Declares a video search by keyword and category whose outcome goes to the supplied
 * ResultSubscriber.
 */
package com.evsatix.player.player.models;

import com.evsatix.player.base.prefs.PreferenceStore;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.SearchVideoBean;

public interface SearchModel extends PreferenceStore {
    void searchVideos(String keyword, String category, ResultSubscriber<SearchVideoBean> subscriber);
}
