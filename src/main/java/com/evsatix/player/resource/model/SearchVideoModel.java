/*
 * Searches videos by keywords, page and location, delivering the list to the given subscriber
 * instead of returning an Observable.
 */
package com.evsatix.player.resource.model;

import com.evsatix.player.base.prefs.PreferenceStore;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.SearchVideoBean;

import java.util.List;

public interface SearchVideoModel extends PreferenceStore {

    void searchVideos(String keywords, int pageIndex, int location,
                      ResultSubscriber<List<SearchVideoBean>> subscriber);
}
