/*
 * Dagger factory for ShareFoldersPresenter. get calls createPresenter, which takes a
 * ShareRecentModel from the provider, builds the presenter with it, and then runs the members
 * injector. Because the provider is asked on each call, every get returns a new presenter.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.share.models.core.ShareRecentModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareFoldersPresenterFactory implements Factory<ShareFoldersPresenter> {
	private final MembersInjector<ShareFoldersPresenter> membersInjector;
	private final Provider<ShareRecentModel> provider;

	@Override
	public ShareFoldersPresenter get() {
		return createPresenter();
	}

	public ShareFoldersPresenterFactory(MembersInjector<ShareFoldersPresenter> membersInjector, Provider<ShareRecentModel> provider) {
	// The asserts guard against null only when assertions are enabled at run time.
	assert membersInjector != null;
		this.membersInjector = membersInjector;
	assert provider != null;
		this.provider = provider;
	}

	public ShareFoldersPresenter createPresenter() {
		ShareFoldersPresenter presenter = new ShareFoldersPresenter(provider.get());
		// Injection into fields needs an existing instance, so it must follow construction.
		membersInjector.injectMembers(presenter);
		return presenter;
	}

	public static Factory<ShareFoldersPresenter> create(MembersInjector<ShareFoldersPresenter> membersInjector, Provider<ShareRecentModel> provider) {
		return new ShareFoldersPresenterFactory(membersInjector, provider);
	}
}
