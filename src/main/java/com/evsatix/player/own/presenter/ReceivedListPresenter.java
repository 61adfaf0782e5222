/*
 * Loads a list of ids from the injected repository and passes it, unchanged, to a
 * SelectedIndexView on the main thread. Load failures are logged with Log.e and leave the view as
 * it was.
 */
package com.evsatix.player.own.presenter;

import android.util.Log;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.own.contract.SimpleView;
import com.evsatix.player.own.models.IdListModel;
import com.evsatix.player.own.models.impl.ReceivedListRepository;
import com.evsatix.player.own.views.SelectedIndexView;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ReceivedListPresenter extends BasePresenter2<SelectedIndexView, IdListModel>
        implements SimpleView {
    @Inject
    public ReceivedListPresenter(ReceivedListRepository repository) {
        super(repository);
    }

    @Override
    public void showContent() {
        // There is no subscribeOn, so loading runs on the model observable's own scheduler, and
        // only delivery moves to the main thread.
        model.loadIds()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        showList((List) o);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e("ReceivedListPresenter", "Failed to load ids", throwable);
                    }
                });
    }

    private void showList(List selectedIndexes) {
        // No sorting or null check is done, so a null or empty list reaches the view exactly as
        // loaded.
        view.showSelectedIndexes(selectedIndexes);
    }

}
