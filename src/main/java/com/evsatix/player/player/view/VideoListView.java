/*
 * Contract for a video list fed from LocalCache. It can show an entry, show one at an index with a
 * flag, show a path with its selected index, or show from an Activity held weakly so the reference
 * does not keep it alive.
 */
package com.evsatix.player.player.view;

import android.app.Activity;

import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.cache.LocalCache;

import java.lang.ref.WeakReference;

public interface VideoListView extends BasePresenter {
    void showResource(LocalCache localCache);

    void showResourceAt(LocalCache localCache, int index, boolean b);

    void showPath(String path, int selectedPath);

    void showResourceFromActivity(WeakReference<Activity> reference, LocalCache localCache, int currentIndex, boolean b);
}
