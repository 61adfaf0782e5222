/*
 * A single callback that opens a LocalCache item, given the Activity to open it from.
 */
package com.evsatix.player.player.view;

import android.app.Activity;

import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.cache.LocalCache;

public interface VideoOpenView extends BasePresenter {
    void openResource(LocalCache item, Activity activity);
}
