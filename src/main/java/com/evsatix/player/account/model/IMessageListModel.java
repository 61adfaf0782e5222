/*
 * Preference-backed model that yields area codes as an Observable list, either all of them or only
 * those matching a word.
 */
package com.evsatix.player.account.model;

import com.evsatix.player.base.prefs.PreferenceStore;

import java.util.List;

import rx.Observable;

import zed.accountlib.com.bean.AreaCodeBean;

public interface IMessageListModel extends PreferenceStore {

    Observable<List<AreaCodeBean>> getAreaCodes();

    Observable<List<AreaCodeBean>> searchAreaCodes(String word);
}
