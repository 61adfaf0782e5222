/*
 * Callback that reports either a numeric count or a text message.
 */
package com.evsatix.player.account.callback;

public interface CountCallback {

    void onCount(long count);

    void onMessage(String message);
}
