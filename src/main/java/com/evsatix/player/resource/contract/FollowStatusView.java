/*
 * Presenter contract with one call that loads hot search data through a LocalCache, taking an
 * isDeleteCache flag.
 */
package com.evsatix.player.resource.contract;

import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.cache.LocalCache;

public interface FollowStatusView extends BasePresenter{

    void loadHotSearch(LocalCache localCache,Boolean isDeleteCache);
}
