/*
 * Dagger factory for ShareDevicesPresenter. createPresenter, which get delegates to, obtains a
 * ShareStatusModel from the provider, constructs the presenter with it, and then injects its
 * members. Since the provider is queried inside createPresenter, each get yields a separate
 * presenter.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.share.models.core.ShareStatusModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareDevicesPresenterFactory implements Factory<ShareDevicesPresenter> {
	private final MembersInjector<ShareDevicesPresenter> membersInjector;
	private final Provider<ShareStatusModel> provider;

	@Override
	public ShareDevicesPresenter get() {
		return createPresenter();
	}

	public ShareDevicesPresenterFactory(MembersInjector<ShareDevicesPresenter> membersInjector, Provider<ShareStatusModel> provider) {
	// These checks apply only when assertions are enabled; in normal runs a null is stored
	// silently.
	assert membersInjector != null;
		this.membersInjector = membersInjector;
	assert provider != null;
		this.provider = provider;
	}

	public ShareDevicesPresenter createPresenter() {
		ShareDevicesPresenter presenter = new ShareDevicesPresenter(provider.get());
		// Members injection runs after the constructor because it populates fields on the finished
		// instance.
		membersInjector.injectMembers(presenter);
		return presenter;
	}

	public static Factory<ShareDevicesPresenter> create(MembersInjector<ShareDevicesPresenter> membersInjector, Provider<ShareStatusModel> provider) {
		return new ShareDevicesPresenterFactory(membersInjector, provider);
	}
}
