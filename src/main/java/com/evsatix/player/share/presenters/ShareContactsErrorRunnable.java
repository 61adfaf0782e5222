/*
 * Runnable posted when the contacts scan reports an error. Like the done runnable, it only hides
 * the view's loading indicator.
 */
package com.evsatix.player.share.presenters;

class ShareContactsErrorRunnable implements Runnable {
	ShareContactsErrorRunnable(ShareContactsCallback callback) {
		this.callback = callback;
	}

	final ShareContactsCallback callback;
	@Override
	public void run() {
		callback.presenter.view.hideLoading();
	}
}
