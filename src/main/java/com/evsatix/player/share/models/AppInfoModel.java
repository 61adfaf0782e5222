/*
 * Declares a model that emits the list of AppInfo beans through an RxJava Observable.
 */
package com.evsatix.player.share.models;

import com.evsatix.player.base.prefs.PreferenceStore;
import com.evsatix.player.bean.AppInfo;

import java.util.List;

import rx.Observable;

public interface AppInfoModel extends PreferenceStore {
    Observable<List<AppInfo>> getAppInfos();
}
