/*
 * Extends the generic cache DAO for search history with clearing every entry and a
 * keyword-filtered paged query.
 */
package com.evsatix.player.resource.model.dao;

import com.evsatix.player.base.database.CacheDao;
import com.evsatix.player.base.database.Pager;
import com.evsatix.player.bean.SearchHistroyBean;

import java.util.List;

public interface SearchHistoryDao extends CacheDao<SearchHistroyBean> {

    void clearAll();

    /**
     * Returns the page of entries whose content matches the keyword, under the given pager.
     */
    List<SearchHistroyBean> searchHistoryPage(String keyword, Pager pager) throws Exception;
}
