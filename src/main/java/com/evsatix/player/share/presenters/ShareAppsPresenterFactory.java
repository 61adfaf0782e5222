/*
 * Builds a ShareAppsPresenter for Dagger. get delegates to createPresenter, which pulls an
 * AppListModel from the provider, constructs the presenter with it, and then runs the members
 * injector on the new instance. Every get call therefore returns a fresh presenter with its own
 * model lookup.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.share.models.core.AppListModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareAppsPresenterFactory implements Factory<ShareAppsPresenter> {
	private final MembersInjector<ShareAppsPresenter> membersInjector;
	private final Provider<AppListModel> provider;

	@Override
	public ShareAppsPresenter get() {
		return createPresenter();
	}

	public ShareAppsPresenterFactory(MembersInjector<ShareAppsPresenter> membersInjector, Provider<AppListModel> provider) {
	// These asserts only take effect when the JVM runs with assertions enabled; otherwise null
	// arguments are stored without any check.
	assert membersInjector != null;
		this.membersInjector = membersInjector;
	assert provider != null;
		this.provider = provider;
	}

	public ShareAppsPresenter createPresenter() {
		ShareAppsPresenter presenter = new ShareAppsPresenter(provider.get());
		// Members injection must come after construction because it fills fields on an instance
		// that already exists.
		membersInjector.injectMembers(presenter);
		return presenter;
	}

	public static Factory<ShareAppsPresenter> create(MembersInjector<ShareAppsPresenter> membersInjector, Provider<AppListModel> provider) {
		return new ShareAppsPresenterFactory(membersInjector, provider);
	}
}
