/*
 * Loads hot search words for the search screen. On a first load, loadHotSearch can first show a
 * copy cached under "hot_Search_Key" in the given LocalCache, parsed as HotWordResult JSON. It
 * then asks the injected hotSearchModel for fresh words, which reach the view through a
 * HotSearchSubscriber. hotSearchModel is set by field injection after construction, so
 * loadHotSearch must run only after injection has finished.
 */
package com.evsatix.player.resource.presenter;

import com.evsatix.common.util.StringUtils;
import com.evsatix.player.base.database.Pager;
import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.bean.HotWordResult;
import com.evsatix.player.cache.LocalCache;
import com.evsatix.player.resource.model.SearchHistoryModel;
import com.evsatix.player.resource.model.impl.SearchModelImpl;
import com.evsatix.player.resource.model.impl.SearchWebModelImpl;
import com.evsatix.player.resource.contract.FollowStatusView;
import com.evsatix.player.resource.views.HotSearchView;
import com.evsatix.player.utils.json.JsonUtils;

import javax.inject.Inject;

public class SearchPresenter extends BasePresenter2<HotSearchView,SearchHistoryModel> implements FollowStatusView {

    private static final String TAG = "SearchPresenterImpl";
    private static final String HOT_SEARCH_KEY_CACHE = "hot_Search_Key";

    @Inject
    SearchWebModelImpl historyModel;
    @Inject
    SearchModelImpl hotSearchModel;

    private Pager paging = new Pager(0L,10L);

    @Inject
    public SearchPresenter(SearchModelImpl hotSearchModel) {
        super(hotSearchModel);
    }


    // on first load, show cached hot words before requesting fresh ones
    @Override
    public void loadHotSearch(LocalCache cacher,Boolean isFirst) {

        // Later loads, or a null cacher, skip the cache and go straight to the model request
        // below.
        if(isFirst && cacher!=null) {
            String cacs = cacher.getString(HOT_SEARCH_KEY_CACHE);
            if(StringUtils.isNotEmpty((Object) cacs)) {
                HotWordResult result = JsonUtils.fromJson(cacs,HotWordResult.class);
                // A parsed result without a keyword list shows nothing and falls through to the
                // request.
                if(result!=null && result.getKeyWords()!=null) {
                    if(this.view!=null) {
                        ((HotSearchView)this.view).showHotSearches(result.getKeyWords());
                    }
                }
            }
        }

        // This request runs whether or not cached words were shown, so the view can receive
        // showHotSearches twice, with the cached list first.
        this.hotSearchModel.loadHotWords(new HotSearchSubscriber(this),cacher);
    }
}
