/*
 * Presenter for a search results screen. When asked to play a folder, it first shows any result
 * list stored as JSON in the local cache. It then asks the search model for a page of results in
 * every case, and the model's callback handles the fresh data. It also forwards a keyword to the
 * injected follow-user model.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.common.util.StringUtils;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.cache.LocalCache;
import com.evsatix.player.own.models.impl.FollowUserModel;
import com.evsatix.player.player.models.SearchPageModel;
import com.evsatix.player.player.models.impl.ResourceSearchModel;
import com.evsatix.player.player.view.PlayRecordView;
import com.evsatix.player.player.views.SearchResultView;
import com.evsatix.player.utils.json.JsonUtils;

import java.util.List;

import javax.inject.Inject;

public class CachedSearchPresenter extends BasePresenter2<SearchResultView, SearchPageModel> implements PlayRecordView
{
	/**
	 * setPlayState reads the stored value under this same literal.
	 */
	public static final String CACHE_KEY = "td_cache_key";
	private LocalCache preferences = LocalCache.getInstance(PlayerApplication.getAppContext());
	@Inject
	FollowUserModel folderStore;

	@Inject
	public CachedSearchPresenter(ResourceSearchModel model) {
		super(model);
	}

	@Override
	public void setPlayState(int state, Boolean playFolder) {
		// show cached results first, then load fresh ones
		if (playFolder && this.preferences != null) {
			String cacheKey = this.preferences.getString("td_cache_key");
			// A missing or empty stored string skips parsing, so nothing cached is shown, but the
			// model call below still runs.
			if (StringUtils.isNotEmpty((Object) cacheKey)) {
				List cacheResults = JsonUtils.parseObject(cacheKey, new CachedSearchTypeRef(this));
				// A parsed list is shown only when it is non-empty and a view is attached, and the
				// view receives true with these cached rows.
				if (cacheResults != null && cacheResults.size() > 0 && this.view != null) {
					((SearchResultView) this.view).showSearchResults(cacheResults, Boolean.valueOf(true));
				}
			}
		}
		((SearchPageModel) this.model).searchVideosByPage(this.preferences, state, new SearchVideoListCallback(this));
	}

	@Override
	public void showRecord(String kerWord) {
		// The reply goes to SearchTextCallback, which is built with this presenter.
		this.folderStore.share(new SearchTextCallback(this), kerWord);
	}
}
