/*
 * Presenter contract that receives its activity through a weak reference rather than a strong one.
 */
package com.evsatix.player.share.contract;

import android.app.Activity;

import com.evsatix.player.base.presenter.BasePresenter;

import java.lang.ref.WeakReference;

public interface ActivityBindContract extends BasePresenter {
    void bindActivity(WeakReference<Activity> weakReference);
}
