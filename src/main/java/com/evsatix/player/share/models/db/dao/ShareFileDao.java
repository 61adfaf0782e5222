/*
 * Query contract for stored share-file records. It extends the generic cache DAO with lookups,
 * deletes and aggregates keyed by path, type, source, device and other nick.
 */
package com.evsatix.player.share.models.db.dao;

import com.evsatix.player.bean.ReceivedSumBean;
import com.evsatix.player.base.database.CacheDao;
import com.evsatix.player.share.models.db.entity.ShareFileEntity;

import java.util.List;
import java.util.Map;

public interface ShareFileDao extends CacheDao<ShareFileEntity> {
    List<ShareFileEntity> findByPath(String path);

    List<ShareFileEntity> findByType(int type);

    /**
     * Callers must pass the type first and the path second, which is the reverse of the order in
     * the method name.
     */
    ShareFileEntity findByPathAndType(int type, String path);

    List<ShareFileEntity> findByDevice(String device);

    /**
     * The source is the first argument and the type is the second.
     */
    List<ShareFileEntity> findByTypeAndSource(int source, int type);

    List<String> getPaths();

    void deleteByType(int type);

    Map<String, Long> countByDevice();

    void deleteByDevice(String device);

    ReceivedSumBean getReceivedSum();

    Map<String, Boolean> getFreshMap();

    List<String> getOtherNicks();

    void deleteByOtherNick(String otherNick);

    int countFiles();
}
