/*
 * Declares a model type that adds nothing beyond the PreferenceStore contract.
 */
package com.evsatix.player.share.models;

import com.evsatix.player.base.prefs.PreferenceStore;

public interface ShareDirectoryModel extends PreferenceStore {
}
