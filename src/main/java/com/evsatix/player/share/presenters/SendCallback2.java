package com.evsatix.player.share.presenters;

import com.evsatix.fileshare.core.MainThreadRunner;
import com.evsatix.fileshare.protocol.MessageCallback;
import com.evsatix.fileshare.sender.SenderManager;

import java.util.List;

/**
 * Callback for one file-send request from SendFilePresenter. A failure posts a short toast through
 * MainThreadRunner, while success records the request's files with SenderManager as accepted. Both
 * overrides run the base class behaviour first.
 */
class SendCallback2 extends MessageCallback{

    final SendFilePresenter presenter;

    final List files;

    SendCallback2(SendFilePresenter presenter, List files){
        this.presenter = presenter;
        this.files = files;
    }

    @Override
    public void onFail(Exception e) {
        super.onFail(e);
        MainThreadRunner.getInstance().post(new ShowSendFailRunnable(this));
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        SenderManager.getInstance().addAcceptedFiles(files);
    }
}
