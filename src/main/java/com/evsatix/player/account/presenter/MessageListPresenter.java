package com.evsatix.player.account.presenter;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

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
                .subscribe(MessageListLoadAction.create(this));
    }

    final void displayList(List list) {
        ((AreaCodeView) view).showAreaCodes(list);
    }

    @Override
    public void showDownloadedFile(String fileType) {
        ((IMessageListModel) model).searchAreaCodes(fileType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MessageListRefreshAction.create(this));
    }

    void showList(List list) {
        ((AreaCodeView) view).showAreaCodes(list);
    }
}
