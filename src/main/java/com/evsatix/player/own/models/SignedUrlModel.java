/*
 * Contract for fetching a SignedUrlResult from an array of string parameters, reported through a
 * ResultSubscriber callback instead of a returned stream.
 */
package com.evsatix.player.own.models;

import com.evsatix.player.base.prefs.PreferenceStore;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.SignedUrlResult;

public interface SignedUrlModel extends PreferenceStore {
    void fetchSignedUrl(ResultSubscriber<SignedUrlResult> resultSubscriber, String[] params);
}
