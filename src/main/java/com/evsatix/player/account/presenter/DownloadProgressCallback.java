/*
 * Callback for AccountInfoPresenter2.download that writes the reported rate as text into the
 * view's nickname field. A successful result is cast to File and passed to onDownloaded.
 */
package com.evsatix.player.account.presenter;

import java.io.File;

import com.evsatix.player.account.views.ModifyNicknameView;
import com.evsatix.player.base2.ResultSubscriber;

class DownloadProgressCallback extends ResultSubscriber {

    final AccountInfoPresenter2 presenter;

    DownloadProgressCallback(AccountInfoPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccessed(Object o) {
        onDownloaded((File) o);
    }

    public void onDownloaded(File file) {

    }

    @Override
    public void onFailed(Throwable e) {
    }

    @Override
    public void onProgress(long total, long progress, float rate) {
        // The base handling runs first. The float rate is turned to text by string concatenation,
        // so a rate of 0.5f shows as 0.5.
        super.onProgress(total,progress,rate);
        ((ModifyNicknameView)presenter.view).showNickname("" + rate);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinshed() {

    }
}
