/*
 * Dagger factory that builds a ShareFilesPresenter from a provided ShareFolderModel and then runs
 * member injection on it. Both get and createPresenter return a new instance on each call.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.share.models.core.ShareFolderModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareFilesPresenterFactory implements Factory<ShareFilesPresenter> {
	private final MembersInjector<ShareFilesPresenter> membersInjector;
	private final Provider<ShareFolderModel> provider;

	@Override
	public ShareFilesPresenter get() {
		return createPresenter();
	}

	public ShareFilesPresenterFactory(MembersInjector<ShareFilesPresenter> membersInjector, Provider<ShareFolderModel> provider) {
	// These asserts run only when the JVM has assertions enabled; otherwise null arguments are
	// stored as given.
	assert membersInjector != null;
		this.membersInjector = membersInjector;
	assert provider != null;
		this.provider = provider;
	}

	public ShareFilesPresenter createPresenter() {
		ShareFilesPresenter presenter = new ShareFilesPresenter(provider.get());
		// Member injection happens after construction, so the constructor cannot rely on injected
		// members.
		membersInjector.injectMembers(presenter);
		return presenter;
	}

	public static Factory<ShareFilesPresenter> create(MembersInjector<ShareFilesPresenter> membersInjector, Provider<ShareFolderModel> provider) {
		return new ShareFilesPresenterFactory(membersInjector, provider);
	}
}
