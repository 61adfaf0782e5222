package com.evsatix.player.utils;

import com.evsatix.common.util.PreferenceUtils;

/**
 * The same preference access as PreferenceUtils, under the name its callers use.
 */
public class SharedPrefs extends PreferenceUtils {
}
