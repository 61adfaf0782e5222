/*
 * Dagger factory for SharePagePresenter2. get delegates to createPresenter, which obtains a
 * ShareSettingsModelImpl from the provider, constructs the presenter with it, and then injects its
 * members. Each call to get returns a separate presenter instance.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.share.models.core.ShareSettingsModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharePagePresenterFactory2 implements Factory<SharePagePresenter2> {
	private final MembersInjector<SharePagePresenter2> membersInjector;
	private final Provider<ShareSettingsModelImpl> provider;

	@Override
	public SharePagePresenter2 get() {
		return createPresenter();
	}

	public SharePagePresenterFactory2(MembersInjector<SharePagePresenter2> membersInjector, Provider<ShareSettingsModelImpl> provider) {
	// These asserts reject nulls only when assertions are switched on.
	assert membersInjector != null;
		this.membersInjector = membersInjector;
	assert provider != null;
		this.provider = provider;
	}

	public SharePagePresenter2 createPresenter() {
		SharePagePresenter2 presenter = new SharePagePresenter2(provider.get());
		// Members injection comes after construction because it needs an existing presenter to
		// fill.
		membersInjector.injectMembers(presenter);
		return presenter;
	}

	public static Factory<SharePagePresenter2> create(MembersInjector<SharePagePresenter2> membersInjector, Provider<ShareSettingsModelImpl> provider) {
		return new SharePagePresenterFactory2(membersInjector, provider);
	}
}
