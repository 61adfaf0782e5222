/*
 * Message callback for a send-file request: on success it hands the file list to SenderManager as
 * accepted, and on failure it posts a failure toast to the main thread.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.fileshare.protocol.MessageCallback;
import com.evsatix.fileshare.sender.SenderManager;
import com.evsatix.fileshare.core.MainThreadRunner;

import java.util.List;

class SendFileCallback extends MessageCallback {

    final SendFilesPresenter2 presenter;
    final List files;

    SendFileCallback(SendFilesPresenter2 presenter, List files) {
        this.presenter = presenter;
        this.files = files;
    }

    @Override
    public void onSuccess() {
        // The base handling runs before the files are registered as accepted.
        super.onSuccess();
        SenderManager.getInstance().addAcceptedFiles(files);
    }

    @Override
    public void onFail(Exception e) {
        super.onFail(e);
        MainThreadRunner.getInstance().post(new SendFailToast(this));
    }
}
