/*
 * Declares one call that updates items from a LocalCache for a page, with a nullable Boolean init
 * flag.
 */
package com.evsatix.player.own.contract;

import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.cache.LocalCache;

public interface ItemCheckView extends BasePresenter {
    void updateItem(LocalCache localCache, int page, Boolean init);
}
