/*
 * Dagger factory for ShareContactsPresenter. get delegates to createPresenter, which takes a
 * ShareFilesScanner from the provider, passes it to the constructor, and then applies the members
 * injector. A new presenter and a fresh provider lookup result from every call.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.share.models.core.ShareFilesScanner;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareContactsPresenterFactory implements Factory<ShareContactsPresenter> {
	private final MembersInjector<ShareContactsPresenter> membersInjector;
	private final Provider<ShareFilesScanner> provider;

	@Override
	public ShareContactsPresenter get() {
		return createPresenter();
	}

	public ShareContactsPresenterFactory(MembersInjector<ShareContactsPresenter> membersInjector, Provider<ShareFilesScanner> provider) {
	// Asserts only run with assertions enabled, so null collaborators can reach the fields
	// otherwise.
	assert membersInjector != null;
		this.membersInjector = membersInjector;
	assert provider != null;
		this.provider = provider;
	}

	public ShareContactsPresenter createPresenter() {
		ShareContactsPresenter presenter = new ShareContactsPresenter(provider.get());
		// Field injection needs the constructed instance, so it must follow the constructor call.
		membersInjector.injectMembers(presenter);
		return presenter;
	}

	public static Factory<ShareContactsPresenter> create(MembersInjector<ShareContactsPresenter> membersInjector, Provider<ShareFilesScanner> provider) {
		return new ShareContactsPresenterFactory(membersInjector, provider);
	}
}
