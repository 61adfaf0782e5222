/*
 * Presenter callbacks for folder actions: showing and hiding a second loading dialog, toasts and
 * warnings, plus two requests that return nothing.
 */
package com.evsatix.player.own.views;

import com.evsatix.player.base.view.BaseView;

public interface FolderActionView extends BaseView {
    void showLoadingDialog2();
    void hideLoadingDialog2();
    void showToast2(String tip);
    void showWarning(String tip);
    void getVideo();
    void getSubtitleConfig();
}
