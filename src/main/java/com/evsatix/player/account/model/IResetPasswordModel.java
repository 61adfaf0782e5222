/*
 * Preference-backed model with one call that sends two strings and yields the server's wrapped
 * JSON reply as an Observable.
 */
package com.evsatix.player.account.model;

import com.evsatix.player.base.prefs.PreferenceStore;
import com.google.gson.JsonElement;

import rx.Observable;

import zed.accountlib.com.basemvp.BaseNetWorkBean;

public interface IResetPasswordModel extends PreferenceStore {

    Observable<BaseNetWorkBean<JsonElement>> fetchAccount(String contact, String content);
}
