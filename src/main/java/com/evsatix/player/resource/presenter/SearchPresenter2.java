/*
 * Drives the search screen: it cleans a query and runs a web video search, keeps a local keyword
 * history through the base model, and loads hot words and suggestions. Results come back through
 * small callback classes that hold this presenter and write to its view field, each checking that
 * the view is still attached. Saving a new history entry calls loadHistory again when the returned
 * id is positive, so the displayed list follows each successful insert. The three injected models
 * are set by field injection after construction, so they must not be used in the constructor.
 */
package com.evsatix.player.resource.presenter;

import com.bfmovies.R;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.base.database.Pager;
import com.evsatix.player.base.presenter.impl.BasePresenter;
import com.evsatix.player.bean.HotWordResult;
import com.evsatix.player.bean.SearchHistroyBean;
import com.evsatix.player.cache.LocalCache;
import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.own.models.impl.FollowUserModel;
import com.evsatix.player.resource.model.SearchHistoryModel;
import com.evsatix.player.resource.model.impl.SearchModelImpl;
import com.evsatix.player.resource.model.impl.SearchWebModelImpl;
import com.evsatix.player.resource.contract.SearchContract;
import com.evsatix.player.resource.views.SearchView;
import com.evsatix.player.utils.json.JsonUtils;

import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchPresenter2 extends BasePresenter<SearchView, SearchHistoryModel>
        implements SearchContract {

    /**
     * Preference key under which a cached hot-word result is stored as JSON; it is read only on a
     * manual reload.
     */
    private static final String HOT_SEARCH_KEY = "hot_Search_Key";
    private LocalCache prefs;
    @Inject
    SearchWebModelImpl searchResultModel;
    @Inject
    FollowUserModel suggestModel;
    @Inject
    SearchModelImpl hotWordModel;
    /**
     * Reset to page 0 after each saved entry; loadHistory builds its own Pager(0, 99) and does not
     * read this one.
     */
    private Pager pager = new Pager(0L, 10L);

    @Inject
    public SearchPresenter2(SearchModelImpl hotResourceModel) {
        super(hotResourceModel);
        prefs = LocalCache.getInstance(PlayerApplication.getAppContext());
    }

    @Override
    public void search(String query, int page, Boolean isManualRefresh, int sortType) {

        // A null or empty query returns without touching the model or the view.
        if (query == null || query.length() <= 0) {
            return;
        }
        // punctuation (ASCII and full-width) is replaced by spaces before searching
        String regexStr = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern pattern = Pattern.compile(regexStr);
        // Example: "hello,world!" becomes "hello world" after replacement and trim, while a query
        // of only punctuation such as "?!" becomes empty and takes the else branch.
        query = pattern.matcher(query).replaceAll(" ").toString().trim();
        if (query.length() > 0) {
            // isManualRefresh is handed to the callback, which passes it back unchanged as the
            // second argument of showVideoResults.
            searchResultModel.searchVideos(query, page, sortType, new SearchResultCallback(this, isManualRefresh));
        } else {
            if (view != null) {
                // The view gets a null result list, then a localized no-match message in place of
                // results.
                view.showVideoResults(null, isManualRefresh);
                view.showKeyword(PlayerApplication.getAppContext().getString(R.string.cannot_find_a_match));
            }
        }
    }


    @Override
    public void loadHistory() {
        // Queries the page described by Pager(0, 99) on an io thread and delivers the list on the
        // main thread through showHistory.
        model.getHistoryPage(new Pager(0L, 99L))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(HistoryLoadAction.create(this));
    }

    void showHistory(List keywords) {
        if (view != null) {
            view.showHistory(keywords);
        }
    }

    @Override
    public void deleteHistory(SearchHistroyBean histroyBean) {
        // Deletion runs on the shared background executor rather than the io scheduler;
        // HistoryDeleteSubscriber receives the outcome on the main thread.
        model.deleteHistory(histroyBean)
                .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HistoryDeleteSubscriber(this));
    }

    @Override
    public void addHistoryIfAbsent(SearchHistroyBean searchKey) {
        view.getSubtitleConfig();
        // Nothing is saved when the view returns no list. Keys are compared by content with
        // equals, so a match must be exact and case-sensitive.
        if (view.getSubtitleConfig() != null) {
            Boolean isExist = false;
            List<SearchHistroyBean> subtitles1 = view.getSubtitleConfig();
            for (SearchHistroyBean sh : subtitles1) {
                if (sh.getContent().equals(searchKey.getContent())) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                // No subscribeOn is set, so the insert runs on whatever thread the model's
                // observable itself uses; only delivery moves to the main thread.
                model.addHistory(searchKey)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(HistorySaveAction.create(this));
            }
        }

    }

    void onHistorySaved(Long recordId) {
        // Only a positive id reloads the list; 0 or a negative id leaves the view unchanged, and a
        // null id throws when it is unboxed.
        if (recordId > 0L) {
            pager.setPage(0L);
            loadHistory();

        }
    }

    /*清除搜索历史记录*/
    @Override
    public void clearHistory() {
        // Like delete, clearing runs on the background executor; HistoryClearSubscriber then has
        // the view reload its list.
        model.clearHistory()
                .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HistoryClearSubscriber(this));
    }


    @Override
    public void loadSuggestions(String query) {
        // Hands the query to suggestModel.share together with a SuggestCallback bound to this
        // presenter.
        suggestModel.share(new SuggestCallback(this), query);

    }

    @Override
    public void loadHotWords(Boolean isManul) {

        // On a manual reload the cached JSON is shown first, so the view has hot words before the
        // network request below returns; a null isManul throws when it is unboxed.
        if (isManul && prefs != null) {
            String order = prefs.getString(HOT_SEARCH_KEY);
            if (StringUtils.isNotEmpty((Object) order)) {

                HotWordResult result = JsonUtils.fromJson(order, HotWordResult.class);
                if (result != null && result.getKeyWords() != null && view != null) {

                    view.showHotSearches(result.getKeyWords());
                }
            }
        }

        // Runs on every call, manual or not. HotWordCallback then shows the fresh list, or calls
        // view.getVideo on failure.
        hotWordModel.loadHotWords(new HotWordCallback(this), prefs);
    }
}
