/*
 * Callback through which a view receives a playback position as an int.
 */
package com.evsatix.player.player.views;

import com.evsatix.player.base.view.BaseView;

public interface PlayPositionView  extends BaseView{
    void setProgress(int playPosition);
}
