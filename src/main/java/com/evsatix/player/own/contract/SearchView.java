/*
 * Declares calls that show results for a search string and clear them.
 */
package com.evsatix.player.own.contract;

import com.evsatix.player.base.presenter.BasePresenter;

public interface SearchView extends BasePresenter {
    void showSearchResult(String search);

    void clearSearch();
}
