/*
 * Presenter contract that reacts to a changed query string or to one replaced key-value pair, and
 * loads a result count.
 */
package com.evsatix.player.resource.contract;

import com.evsatix.player.base.presenter.BasePresenter;

public interface UserSpaceContract extends BasePresenter{

    void onQueryChanged(String query);

    void onQueryPairChanged(String key, String replaceValue);

    void loadResultCount();
}
