/*
 * Declares paged video search: it takes a LocalCache and a page number and delivers that page's
 * list to a ResultSubscriber.
 */
package com.evsatix.player.player.models;

import com.evsatix.player.cache.LocalCache;
import com.evsatix.player.base.prefs.PreferenceStore;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.SearchVideoBean;

import java.util.List;

public interface SearchPageModel extends PreferenceStore {
    void searchVideosByPage(LocalCache cache, int page, ResultSubscriber<List<SearchVideoBean>> subscriber);
}
