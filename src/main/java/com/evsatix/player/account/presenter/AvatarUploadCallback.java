/*
 * Receives reports from the FileProcessor run that AvatarUploadPresenter starts for an image file.
 * Only the error and result hooks act; each removes the temporary image through ImageUtils and
 * then updates the presenter's view.
 */
package com.evsatix.player.account.presenter;

import com.evsatix.player.account.views.ModifyPhoneView;
import com.evsatix.player.process.ProcessCallback;
import com.evsatix.player.utils.ImageUtils;

class AvatarUploadCallback implements ProcessCallback {
    final AvatarUploadPresenter presenter;

    AvatarUploadCallback(AvatarUploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(long current, long total) {

    }

    @Override
    public void onError(String tips) {
        // The temporary image is deleted on the error path as well as the result path, before the
        // view hears either outcome.
        ImageUtils.deleteTempImage();
        ((ModifyPhoneView) presenter.view).showBindResult(tips);
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onResult(String result) {
        ImageUtils.deleteTempImage();
        ((ModifyPhoneView) presenter.view).showHeadImage(result);
    }
}
