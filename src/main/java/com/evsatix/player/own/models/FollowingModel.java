/*
 * Contract for loading followed users, delivered to a ResultSubscriber callback instead of a
 * returned stream, using a cache and an int type supplied by the caller.
 */
package com.evsatix.player.own.models;

import com.evsatix.player.cache.LocalCache;
import com.evsatix.player.base.prefs.PreferenceStore;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.FolloweredUsersBean;

import java.util.List;

public interface FollowingModel extends PreferenceStore {

    void loadFollowing(ResultSubscriber<List<FolloweredUsersBean>> resultSubscriber, LocalCache localCache, int type);


}
