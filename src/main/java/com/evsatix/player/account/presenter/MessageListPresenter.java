/*
 * Loads and searches area codes through the injected model and hands result lists to the
 * AreaCodeView. resetProgress fetches the full list and showDownloadedFile searches with the given
 * string. Both deliver on the Android main thread to action objects built with this presenter.
 * Errors are only logged and are never shown to the view. displayList and showList both forward a
 * list unchanged to showAreaCodes.
 */
package com.evsatix.player.account.presenter;

import java.util.List;

import javax.inject.Inject;

import android.util.Log;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import com.evsatix.player.account.model.IMessageListModel;
import com.evsatix.player.account.model.impl.MessageListModel;
import com.evsatix.player.account.presenter.IMessageListPresenter;
import com.evsatix.player.account.views.AreaCodeView;
import com.evsatix.player.base.presenter.impl.BasePresenterImpl;

public class MessageListPresenter extends BasePresenterImpl<AreaCodeView, IMessageListModel> implements IMessageListPresenter {

    @Inject
    public MessageListPresenter(MessageListModel model) {
        super(model);
    }

    @Override
    public void resetProgress() {
        ((IMessageListModel) model).getAreaCodes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MessageListLoadAction.create(this), new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e("MessageListPresenter", "Failed to load area codes", throwable);
                    }
                });
    }

    final void displayList(List list) {
        ((AreaCodeView) view).showAreaCodes(list);
    }

    @Override
    public void showDownloadedFile(String fileType) {
        ((IMessageListModel) model).searchAreaCodes(fileType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MessageListRefreshAction.create(this), new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e("MessageListPresenter", "Failed to search area codes", throwable);
                    }
                });
    }

    void showList(List list) {
        ((AreaCodeView) view).showAreaCodes(list);
    }
}
