/*
 * Database access for AdRule rows, adding an IP and date-range query and pruning to the generic
 * CacheDao operations.
 */
package com.evsatix.player.advertisement.data.local.dao;

import com.evsatix.player.advertisement.data.local.entity.AdRule;
import com.evsatix.player.base.database.CacheDao;

import java.util.List;

public interface AdRuleDao extends CacheDao<AdRule> {

    List<AdRule> queryByIpAndDate(String ip, long begin, long end);

    void deleteBefore(long date, long lastDate);

}
