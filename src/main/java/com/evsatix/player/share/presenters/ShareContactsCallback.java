/*
 * Bridges ContactsScanner callbacks to ShareContactsPresenter's view. Start and error events are
 * posted to MainThreadRunner. A finished scan passes the contacts to the view directly, then posts
 * a runnable that hides loading.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.fileshare.core.MainThreadRunner;
import com.evsatix.player.share.models.sharefilesscan.ContactsScanner;
import com.evsatix.player.share.models.sharefilesscan.entity.ShareContactItem;

import java.util.List;

class ShareContactsCallback implements ContactsScanner.ContactsScanCallback{
	ShareContactsCallback(ShareContactsPresenter presenter) {
		this.presenter = presenter;
	}

	final ShareContactsPresenter presenter;
	@Override
	public void onLoadStarted() {
		MainThreadRunner.getInstance().post(new ShareContactsStartRunnable(this));
	}

	@Override
	public void onContactsLoaded(List<ShareContactItem> contacts) {
		// showContacts runs on whatever thread the scanner calls back on; only the loading step
		// that follows is posted to MainThreadRunner.
		presenter.view.showContacts(contacts);
		MainThreadRunner.getInstance().post(new ShareContactsDoneRunnable(this));
	}

	@Override
	public void onError(ContactsScanError error) {
		MainThreadRunner.getInstance().post(new ShareContactsErrorRunnable(this));
	}
}
