/*
 * Dagger factory that, despite its name, builds SendListPresenter instances. createPresenter,
 * reached through get, takes a ShareFolderModelImpl from the provider, constructs the presenter
 * with it, and then applies the members injector. Every get produces a new presenter.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.share.models.core.ShareFolderModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareListPresenterFactory implements Factory<SendListPresenter> {
	private final MembersInjector<SendListPresenter> membersInjector;
	private final Provider<ShareFolderModelImpl> provider;

	@Override
	public SendListPresenter get() {
		return createPresenter();
	}

	public ShareListPresenterFactory(MembersInjector<SendListPresenter> membersInjector, Provider<ShareFolderModelImpl> provider) {
	// Null checks here depend on assertions being enabled; without them, nulls are stored
	// unchecked.
	assert membersInjector != null;
		this.membersInjector = membersInjector;
	assert provider != null;
		this.provider = provider;
	}

	public SendListPresenter createPresenter() {
		SendListPresenter presenter = new SendListPresenter(provider.get());
		// Members injection must follow the constructor, since it fills fields on the created
		// instance.
		membersInjector.injectMembers(presenter);
		return presenter;
	}

	public static Factory<SendListPresenter> create(MembersInjector<SendListPresenter> membersInjector, Provider<ShareFolderModelImpl> provider) {
		return new ShareListPresenterFactory(membersInjector, provider);
	}
}
