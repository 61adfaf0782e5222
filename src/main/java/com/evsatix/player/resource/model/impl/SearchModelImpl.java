/*
 * Provides hot search words from the cloud API and exposes search-history database operations as
 * RxJava Observables. Each public history method builds an Observable from an OnSubscribe object.
 * The package-private static Sync methods hold the database work, as the filtered search shows:
 * they call the SearchHistoryDbImpl singleton, then emit one item and complete, or report the
 * exception through onError. Add, page and filtered search subscribe on a new thread. Clear and
 * delete set no scheduler.
 */
package com.evsatix.player.resource.model.impl;

import com.evsatix.player.PlayerApplication;
import com.evsatix.player.cache.LocalCache;
import com.evsatix.player.base.database.Pager;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.SearchHistroyBean;
import com.evsatix.player.bean.SearchHotBean;
import com.evsatix.player.common.ApiConstants;
import com.evsatix.player.player.models.impl.IpLookupModel;
import com.evsatix.player.resource.api.CloudApi;
import com.evsatix.player.resource.model.SearchHistoryModel;
import com.evsatix.player.resource.model.dao.SearchHistoryDao;
import com.evsatix.player.resource.model.dao.impl.SearchHistoryDbImpl;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchModelImpl extends IpLookupModel implements SearchHistoryModel {
    private static final String TAG = "SearchModelImpl";
    private static final String HOT_KEY = "hot_Search_Key";
    private static final String NEW_KEY = "new_Search_Key";

    @Inject
    public SearchModelImpl() {
    }

    @Override
    public void loadHotWords(ResultSubscriber<List<SearchHotBean>> subscriber, LocalCache localCache) {
        // Requests hot searches for the application's area code from the active base URL. The
        // request runs on the io scheduler and the result is delivered on the Android main thread
        // to a SearchHotKeysSubscriber, which gets this model, the caller's subscriber and the
        // local cache.
        getRetrofitHelper().withBaseUrl(ApiConstants.activeBaseUrl).getRetrofit().create(CloudApi.class)
                .getHotSearch(PlayerApplication.getInstance().getAreaCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchHotKeysSubscriber(this, subscriber, localCache));
    }

    @Override
    public Observable<Long> addHistory(SearchHistroyBean history) {
        return Observable.create(InsertSearchHistoryOnSubscribe.create(history))
                .subscribeOn(Schedulers.newThread());
    }

    /**
     * Emits the Long returned by the DAO's save, then completes. An exception thrown by save is
     * printed and sent to onError instead.
     */
    static void insertSearchHistorySync(SearchHistroyBean history, Subscriber<? super Long> subscriber) {
        try {
            if(history != null){
                subscriber.onNext(SearchHistoryDbImpl.getInstance().save(history));
            }else {
                subscriber.onError(null);
            }
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }

    @Override
    public Observable<List<SearchHistroyBean>> getHistoryPage(Pager pager) {
        return Observable.create(LoadSearchHistoryOnSubscribe.create(pager))
                .subscribeOn(Schedulers.newThread());
    }

    /**
     * Loads the single page described by the pager and emits the whole list as one item before
     * completing. On an exception the stack trace is printed and only onError is signalled.
     */
    static void loadSearchHistorySync(Pager result, Subscriber<? super List<SearchHistroyBean>> subscriber) {
        try {
            List<SearchHistroyBean> rows = SearchHistoryDbImpl.getInstance().queryPage(result);
            subscriber.onNext(rows);
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }

    @Override
    public Observable<List<SearchHistroyBean>> searchHistory(String key,Pager pager) {
        return Observable.create(LoadFilteredSearchHistoryOnSubscribe.create(key, pager)).subscribeOn(Schedulers.newThread());
    }

    /**
     * Works the same way as the unfiltered page load. The key is passed unchanged to
     * searchHistoryPage, so the DAO decides how a null or empty key is handled.
     */
    static void loadFilteredSearchHistorySync(String key, Pager result, Subscriber<? super List<SearchHistroyBean>> subscriber) {
        try {
            List<SearchHistroyBean> rows = SearchHistoryDbImpl.getInstance().searchHistoryPage(key, result);
            subscriber.onNext(rows);
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }

    @Override
    public Observable<Long> clearHistory() {
        // With no subscribeOn here, the clear runs on the thread that subscribes unless the caller
        // adds a scheduler.
        return Observable.create(ClearSearchHistoryOnSubscribe.getInstance());
    }

    static void clearSearchHistorySync(Subscriber<? super Long> subscriber) {
        SearchHistoryDao dao = SearchHistoryDbImpl.getInstance();

        try {
            dao.clearAll();
            // The success item is null rather than a count, so subscribers must accept a null
            // Long.
            subscriber.onNext(null);
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }

    @Override
    public Observable<Long> deleteHistory(SearchHistroyBean log) {
        return Observable.create(RemoveSearchHistoryOnSubscribe.create(log));
    }

    /**
     * A null log makes getId throw inside the try block. That NullPointerException is caught and
     * delivered through onError, like a DAO failure. On success a single null item is emitted.
     */
    static void removeSearchHistorySync(SearchHistroyBean log, Subscriber<? super Long> subscriber) {
        SearchHistoryDao dao = SearchHistoryDbImpl.getInstance();
        try {
            dao.deleteById(log.getId());
            subscriber.onNext(null);
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }
}
