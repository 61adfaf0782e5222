/*
 * Shows the web navigation list on the presenter's view. A successful payload is cast to a list of
 * WebNavigationBean and shown as received. On error, the subscriber tries the JSON stored under
 * "web_navigation" in the LocalCache given at construction, sorts its sites with SiteComparator
 * and shows them. When no cached list can be used it shows null, and nothing is shown when the
 * presenter has no view.
 */
package com.evsatix.player.resource.presenter;

import android.text.TextUtils;

import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.WebNavigationBean;
import com.evsatix.player.bean.WebNavigationBeanResult;
import com.evsatix.player.cache.LocalCache;
import com.evsatix.player.resource.views.WebNavigationView;
import com.evsatix.player.utils.SiteComparator;
import com.evsatix.player.utils.json.JsonUtils;

import java.util.Collections;
import java.util.List;

class WebNavigationSubscriber extends ResultSubscriber {

    final WebNavigationPresenter presenter;
    final LocalCache cache;

    WebNavigationSubscriber(WebNavigationPresenter p,LocalCache c) {
        this.presenter=p;
        this.cache=c;
    }

    @Override
    public void onSuccessed(Object ws) {
        this.showWebNavigation((List<WebNavigationBean>) ws);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailed(Throwable e) {

    }

    // falls back to the cached navigation list, or shows none
    @Override
    public void onError(Throwable throwable) {
        // The base error handling runs first, whether or not a view is attached.
        super.onError(throwable);
        boolean showCache = false;
        if (this.presenter.view != null) {
            if (cache != null) {
                String cacheValue = cache.getString("web_navigation");
                if (!TextUtils.isEmpty(cacheValue)) {
                    WebNavigationBeanResult result = JsonUtils.fromJson(cacheValue, WebNavigationBeanResult.class);
                    List<WebNavigationBean> navigations = result.getSites();
                    if (navigations != null) {
                        showCache = true;
                        // Only the cached list is sorted; lists from a successful load are shown
                        // in the order received.
                        Collections.sort(navigations, new SiteComparator() );
                        ((WebNavigationView)this.presenter.view).showNavigation(navigations);
                    }
                }
            }

            // Null is passed when the cache is null, its string is empty, or the parsed result has
            // no sites.
            if (!showCache)
                ((WebNavigationView)this.presenter.view).showNavigation(null);
        }
    }

    @Override
    public void onFinshed() {

    }


    public void showWebNavigation(List<WebNavigationBean> navigations) {
        if (this.presenter.view != null) {
            ((WebNavigationView)this.presenter.view).showNavigation(navigations);
        }

    }

}
