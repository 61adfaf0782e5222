/*
 * Preference-backed model whose two operations report through a ResultSubscriber instead of
 * returning a value.
 */
package com.evsatix.player.account.model;

import com.evsatix.player.base.prefs.PreferenceStore;
import com.evsatix.player.base2.ResultSubscriber;

public interface IAccountInfoModel extends PreferenceStore {

    void loadCountry(ResultSubscriber callback);

    void download(ResultSubscriber callback);
}
