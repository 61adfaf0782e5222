/*
 * Runnable that tells the contacts scan callback the load has started, if a callback is set.
 */
package com.evsatix.player.share.models.sharefilesscan;

class ContactsStartTask implements Runnable {
    final ContactsScanner.ContactsLoaderCallbacks callbacks;

    ContactsStartTask(ContactsScanner.ContactsLoaderCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        if (callbacks.callback != null) callbacks.callback.onLoadStarted();
    }
}
