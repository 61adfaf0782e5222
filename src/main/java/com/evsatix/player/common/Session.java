package com.evsatix.player.common;

/**
 * The app's run, made once by PlayerApplication at start.
 */
public class Session {
}
