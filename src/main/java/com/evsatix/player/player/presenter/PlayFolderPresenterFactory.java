/*
 * Dagger-style factory that builds a new PlayFolderManagePresenter on each get(). It passes a
 * FolderScanModel from the provider to the constructor, then lets the members injector, such as
 * PlayFolderPresenterMembersInjector, fill fields like folderModel.
 */
package com.evsatix.player.player.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import com.evsatix.player.player.models.impl.FolderScanModel;

public final class PlayFolderPresenterFactory implements Factory
{
	private final MembersInjector<PlayFolderManagePresenter> membersInjector;
	private final Provider<FolderScanModel> provider;

	@Override
	public Object get() {
		return createPresenter();
	}

	public PlayFolderPresenterFactory(MembersInjector<PlayFolderManagePresenter> membersInjector, Provider<FolderScanModel> provider) {
		// These asserts check only when JVM assertions are enabled.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert provider != null;
		this.provider = provider;
	}

	public PlayFolderManagePresenter createPresenter() {
		PlayFolderManagePresenter instance = new PlayFolderManagePresenter(provider.get());
		// Field injection follows construction, so folderModel is not yet set while the
		// constructor runs.
		membersInjector.injectMembers(instance);
		return instance;
	}

	/**
	 * Creates a factory for {@link PlayFolderManagePresenter}.
	 */
	public static Factory<PlayFolderManagePresenter> create(MembersInjector<PlayFolderManagePresenter> membersInjector, Provider<FolderScanModel> provider) {
		return new PlayFolderPresenterFactory(membersInjector, provider);
	}
}
