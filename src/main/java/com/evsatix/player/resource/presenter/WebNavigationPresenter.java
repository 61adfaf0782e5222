/*
 * Loads the web navigation list and navigation URLs through the WebNavigationModel.
 * loadWebNavigation gives the model a WebNavigationSubscriber holding the same LocalCache it
 * passes to the model, so the subscriber can show the cached list on error. loadWebUrl routes the
 * URL result to a WebNavigationStringSubscriber.
 */
package com.evsatix.player.resource.presenter;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.cache.LocalCache;
import com.evsatix.player.resource.model.WebNavigationModel;
import com.evsatix.player.resource.model.impl.WebNavigationModelImpl;
import com.evsatix.player.resource.contract.SearchVideoContract;
import com.evsatix.player.resource.views.WebNavigationView;

import javax.inject.Inject;

public class WebNavigationPresenter extends BasePresenter2<WebNavigationView,WebNavigationModel> implements SearchVideoContract{
    private static final String TAG = "WebNavigationPresenterImpl";
    /**
     * This key matches the literal key that WebNavigationSubscriber reads on error, so the two
     * must change together.
     */
    private static final String NAVIGATION_CACHE_KEY = "web_navigation";

    @Inject
    public WebNavigationPresenter(WebNavigationModelImpl model) { super(model); }

    @Override
    public void loadWebNavigation(LocalCache cacher) {
        ((WebNavigationModel)model).loadWebNavigation(new WebNavigationSubscriber(this,cacher),cacher);
    }

    @Override
    public void loadWebUrl(String url) {
        ((WebNavigationModel)model).loadNavigationUrl(new WebNavigationStringSubscriber(this),url);
    }
}
