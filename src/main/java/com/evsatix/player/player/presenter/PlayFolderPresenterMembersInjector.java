/*
 * Fills the injected fields of a PlayFolderManagePresenter. It first delegates to the injector for
 * the BasePresenter2 base type, then sets folderModel from a FolderModelImpl provider. Factories
 * such as PlayFolderPresenterFactory call it right after constructing the presenter.
 */
package com.evsatix.player.player.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.player.models.FolderQueryModel;
import com.evsatix.player.player.models.impl.FolderModelImpl;
import com.evsatix.player.player.views.PlayFolderManageView;

/**
 * A {@link MembersInjector} implementation for {@link PlayFolderManagePresenter}.
 */
public final class PlayFolderPresenterMembersInjector implements MembersInjector<PlayFolderManagePresenter>
{
	/**
	 * Handles the fields declared on BasePresenter2; this class itself sets only folderModel.
	 */
	private final MembersInjector<BasePresenter2<PlayFolderManageView, FolderQueryModel>> injector;
	private final Provider<FolderModelImpl> provider;

	public PlayFolderPresenterMembersInjector(MembersInjector<BasePresenter2<PlayFolderManageView, FolderQueryModel>> injector,
											  Provider<FolderModelImpl> provider) {
		assert injector != null;
		this.injector = injector;
		assert provider != null;
		this.provider = provider;
	}

	@Override
	public void injectMembers(PlayFolderManagePresenter instance) {
		injectPresenter(instance);
	}

	public void injectPresenter(PlayFolderManagePresenter instance) {
		// A null instance is rejected before either injector or provider is used.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Base-class fields are injected before the subclass field.
		injector.injectMembers(instance);
		// The provider is asked again on each call, so whether presenters share a model depends on
		// its scope.
		instance.folderModel = provider.get();
	}

	/**
	 * Creates a members injector for {@link PlayFolderManagePresenter}.
	 */
	public static MembersInjector<PlayFolderManagePresenter> create(MembersInjector<BasePresenter2<PlayFolderManageView, FolderQueryModel>> injector, Provider<FolderModelImpl> provider) {
		return new PlayFolderPresenterMembersInjector(injector, provider);
	}
}
