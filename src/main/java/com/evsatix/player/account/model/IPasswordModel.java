/*
 * Model type that adds nothing to PreferenceStore beyond its own name.
 */
package com.evsatix.player.account.model;

import com.evsatix.player.base.prefs.PreferenceStore;

public interface IPasswordModel extends PreferenceStore {
}
