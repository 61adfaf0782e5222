/*
 * Callbacks a player uses to report start, failure with a message, and stop.
 */
package com.evsatix.player.player.util;

public interface PlayerCallback {

    void onStart();

    void onFailure(String error);

    void onStop();

}
