/*
 * Database access for FacebookAdRule rows, adding a recent-count query and deletion of expired
 * rows to CacheDao.
 */
package com.evsatix.player.advertisement.data.local.dao;

import com.evsatix.player.advertisement.data.local.entity.FacebookAdRule;
import com.evsatix.player.base.database.CacheDao;

public interface FacebookAdDao extends CacheDao<FacebookAdRule> {

    long countRecent(String placementId);

    void deleteExpired();

}
