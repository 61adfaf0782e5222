/*
 * BaseView contract with three no-argument, no-result calls: reloadSubtitle, getVideo and
 * getSubtitleConfig.
 */
package com.evsatix.player.share.views;

import com.evsatix.player.base.view.BaseView;

public interface ShareControlView extends BaseView {

    void reloadSubtitle();

    void getVideo();

    void getSubtitleConfig();
}
