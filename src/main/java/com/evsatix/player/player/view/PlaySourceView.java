/*
 * Shows a video by subtitle or by file name and index, or shows an error message.
 */
package com.evsatix.player.player.view;

import com.evsatix.player.base.presenter.BasePresenter;

public interface PlaySourceView extends BasePresenter {

    void showVideo(String subTitle);

    void showVideoAt(String fileName, int index);

    void showError(String message);
}
