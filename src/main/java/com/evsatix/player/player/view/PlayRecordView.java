/*
 * Shows a record by URL and reports progress with a boxed playing flag that may be null.
 */
package com.evsatix.player.player.view;

import com.evsatix.player.base.presenter.BasePresenter;

public interface PlayRecordView extends BasePresenter {
    void showRecord(String url);

    void setPlayState(int mProgress, Boolean bPlaying);
}
