/*
 * BaseView contract for a start signal, overall and per-file float progress, a total size held in
 * a long, and a text message.
 */
package com.evsatix.player.share.views;

import com.evsatix.player.base.view.BaseView;

public interface ShareProgressView extends BaseView {

    void onStart();

    void setProgress(float progress);

    void updateFileProgress(String fileName, String devAddress, float progress);

    void setTotalSize(long totalSize);

    void showMessage(String message);
}
