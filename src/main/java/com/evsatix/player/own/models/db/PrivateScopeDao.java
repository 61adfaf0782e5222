/*
 * Declares data-access lookups for PrivateScopeEntity on top of CacheDao, each returning a list,
 * with two of the three queries keyed by a String id.
 */
package com.evsatix.player.own.models.db;

import com.evsatix.player.base.database.CacheDao;
import com.evsatix.player.own.models.db.entity.PrivateScopeEntity;

import java.util.List;

public interface PrivateScopeDao extends CacheDao<PrivateScopeEntity> {
  List<PrivateScopeEntity> findByFolderId(String id);

  List<PrivateScopeEntity> findUnassigned();

  List<PrivateScopeEntity> findAllByFolderId(String id);
}
