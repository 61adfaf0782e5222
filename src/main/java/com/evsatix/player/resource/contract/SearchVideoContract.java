/*
 * Presenter contract for a web view of video search: loading a given URL, and loading navigation
 * data through a LocalCache.
 */
package com.evsatix.player.resource.contract;

import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.cache.LocalCache;

public interface SearchVideoContract extends BasePresenter{

    void loadWebUrl(String url);

    void loadWebNavigation(LocalCache localCache);
}
