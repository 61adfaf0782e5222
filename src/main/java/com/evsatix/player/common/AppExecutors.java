package com.evsatix.player.common;

/**
 * BackgroundExecutor under the name some callers use.
 */
public class AppExecutors extends BackgroundExecutor {
}
