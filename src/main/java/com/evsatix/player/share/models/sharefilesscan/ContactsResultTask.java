/*
 * Runnable that hands the contacts list held by a ContactsReadTask to the scan callback. It skips
 * delivery when no callback is set.
 */
package com.evsatix.player.share.models.sharefilesscan;

class ContactsResultTask implements Runnable {
    final ContactsReadTask task;

    ContactsResultTask(ContactsReadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.callbacks.callback != null) task.callbacks.callback.onContactsLoaded(task.contacts);
    }
}
