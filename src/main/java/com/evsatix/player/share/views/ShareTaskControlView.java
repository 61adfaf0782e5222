/*
 * BaseView contract with three no-argument calls: onStart3, onRequestRejected and getVideo.
 */
package com.evsatix.player.share.views;

import com.evsatix.player.base.view.BaseView;

public interface ShareTaskControlView extends BaseView {
    void onStart3();
    void onRequestRejected();

    void getVideo();
}
