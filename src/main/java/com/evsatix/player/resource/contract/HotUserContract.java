/*
 * Presenter contract for the hot-user list, implemented by HotUserPresenter: paged loading through
 * a LocalCache, and a follow request for one user.
 */
package com.evsatix.player.resource.contract;

import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.cache.LocalCache;

public interface HotUserContract extends BasePresenter{


    public void loadHotUsers(LocalCache localCache, int pageNumber, boolean isDeleteCache);

    public void followUser(String followedId,int followType,int followStatus);

}
