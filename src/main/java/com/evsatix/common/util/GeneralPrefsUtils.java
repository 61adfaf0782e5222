package com.evsatix.common.util;

/**
 * The same preference access as PreferenceUtils, under the name its callers use.
 */
public class GeneralPrefsUtils extends PreferenceUtils {
}
