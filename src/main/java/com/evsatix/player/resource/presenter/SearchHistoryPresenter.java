/*
 * Saves search history entries for the search history screen. saveHistory runs the model's save
 * observable on a scheduler built from the background executor and delivers the outcome on the
 * Android main thread. The outcome goes to a SearchHistorySubscriber that carries this presenter
 * and the saved entry.
 */
package com.evsatix.player.resource.presenter;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.bean.SearchHistroyBean;
import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.resource.model.SearchHistoryWriter;
import com.evsatix.player.resource.model.impl.SearchHistoryDbModelImpl;
import com.evsatix.player.resource.views.SearchHistoryView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchHistoryPresenter extends BasePresenter2<SearchHistoryView,SearchHistoryWriter> implements com.evsatix.player.resource.contract.SearchHistoryView {

    /**
     * The database model passed here is stored by the base class as model, which saveHistory casts
     * to SearchHistoryWriter; delivery on the main thread lets the subscriber call the view.
     */
    @Inject
    public SearchHistoryPresenter(SearchHistoryDbModelImpl model) {
        super(model);
    }

    @Override
    public void saveHistory(SearchHistroyBean history) {

        ((SearchHistoryWriter) model).saveSearchHistory(history)
                .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchHistorySubscriber(this,history));
    }
}
