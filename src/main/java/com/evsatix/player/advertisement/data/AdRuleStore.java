/*
 * Storage contract for ad rules: a query by IP within a begin–end range, counting, and pruning.
 */
package com.evsatix.player.advertisement.data;

import com.evsatix.player.advertisement.data.local.entity.AdRule;

import java.util.List;

public interface AdRuleStore {

    List<AdRule> queryByIpAndDate(String ip, long begin, long end);

    int count(AdRule rule);

    void deleteBefore(long date, long lastDate);

}
