/*
 * Loads one page of user resource collections into the subscriber. The LocalCache and the local
 * flag are handed to the implementation with the page index.
 */
package com.evsatix.player.resource.model;

import com.evsatix.player.base.prefs.PreferenceStore;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.UserResourceCollectionBean;
import com.evsatix.player.cache.LocalCache;

import java.util.List;

public interface UserCollectionModel extends PreferenceStore {

    void loadUserCollections(ResultSubscriber<List<UserResourceCollectionBean>> subscriber,
                             LocalCache localCache, int pageIndex, boolean local);
}
