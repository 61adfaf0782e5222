/*
 * Receives the outcome of UpdatePresenter's file processing. On both error and result it deletes
 * the temporary image and then forwards the text to the presenter's view; start, progress and
 * finish are ignored.
 */
package com.evsatix.player.account.presenter;

import com.evsatix.player.process.ProcessCallback;
import com.evsatix.player.utils.ImageUtils;

class IconUploadCallback implements ProcessCallback {
    final UpdatePresenter presenter;

    IconUploadCallback(UpdatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(long written, long total) {
    }

    @Override
    public void onError(String error) {
        // Deleting before reporting removes the temp image whichever way processing ends, even if
        // the view call then fails.
        ImageUtils.deleteTempImage();
        presenter.view.showWarning(error);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onResult(String result) {
        ImageUtils.deleteTempImage();
        presenter.view.showMessage(result);
    }
}
