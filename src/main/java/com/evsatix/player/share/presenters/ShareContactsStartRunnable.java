/*
 * Runnable that tells the view of the callback's presenter that a link was created.
 */
package com.evsatix.player.share.presenters;

class ShareContactsStartRunnable implements Runnable {
	ShareContactsStartRunnable(ShareContactsCallback callback) {
		this.callback = callback;
	}

	final ShareContactsCallback callback;
	@Override
	public void run() {
		callback.presenter.view.onLinkCreated();
	}
}
