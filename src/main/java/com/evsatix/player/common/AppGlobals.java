package com.evsatix.player.common;

/**
 * AppHelper under the name some callers use.
 */
public class AppGlobals extends AppHelper {
}
