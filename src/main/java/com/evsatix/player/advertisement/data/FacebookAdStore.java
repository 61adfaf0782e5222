/*
 * Storage contract for per-placement Facebook ad records: recent count, insert, and expiry
 * cleanup.
 */
package com.evsatix.player.advertisement.data;

import com.evsatix.player.advertisement.data.local.entity.FacebookAdRule;

public interface FacebookAdStore {

    long countRecent(String placementId);

    long insert(FacebookAdRule entity);

    void deleteExpired();
}
