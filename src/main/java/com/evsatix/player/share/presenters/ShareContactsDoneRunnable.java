/*
 * Runnable that ShareContactsCallback posts after contacts load. When run, it hides the view's
 * loading indicator.
 */
package com.evsatix.player.share.presenters;

class ShareContactsDoneRunnable implements Runnable {
	ShareContactsDoneRunnable(ShareContactsCallback callback) {
		this.callback = callback;
	}

	final ShareContactsCallback callback;
	@Override
	public void run() {
		callback.presenter.view.hideLoading();
	}
}
