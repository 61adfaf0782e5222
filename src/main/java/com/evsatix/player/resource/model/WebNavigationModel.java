/*
 * Loads the web navigation list, with a LocalCache passed along, and resolves one site's URL by
 * id. Both results are delivered through subscribers rather than returned.
 */
package com.evsatix.player.resource.model;

import com.evsatix.player.base.prefs.PreferenceStore;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.WebNavigationBean;
import com.evsatix.player.cache.LocalCache;

import java.util.List;

public interface WebNavigationModel extends PreferenceStore {

    void loadWebNavigation(ResultSubscriber<List<WebNavigationBean>> subscriber,
                           LocalCache localCache);

    void loadNavigationUrl(ResultSubscriber<String> subscriber, String siteId);
}
