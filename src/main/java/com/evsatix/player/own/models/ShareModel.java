/*
 * Contract for sharing a URL, with the String outcome delivered to a ResultSubscriber callback.
 */
package com.evsatix.player.own.models;

import com.evsatix.player.base.prefs.PreferenceStore;
import com.evsatix.player.base2.ResultSubscriber;

public interface ShareModel extends PreferenceStore {

    void share(ResultSubscriber<String> resultSubscriber, String url);
}
