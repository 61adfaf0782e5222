/*
 * Marker contract that adds nothing beyond the preference store it extends.
 */
package com.evsatix.player.own.models;

import com.evsatix.player.base.prefs.PreferenceStore;

public interface HistoryModel extends PreferenceStore {
}
