/*
 * Dagger-style factory that produces a new PlayFolderInfoPresenter on each get(). The provider
 * supplies the DeviceModelImpl for the constructor, and the members injector then fills the
 * injected fields.
 */
package com.evsatix.player.player.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import com.evsatix.player.player.models.impl.DeviceModelImpl;

public final class PlayFolderInfoPresenterFactory implements Factory
{
	private final MembersInjector<PlayFolderInfoPresenter> membersInjector;
	private final Provider<DeviceModelImpl> provider;

	@Override
	public Object get() {
		return createPresenter();
	}

	/**
	 * These asserts check only with JVM assertions enabled; without them, null dependencies are
	 * accepted here and fail later when get() uses them.
	 */
	public PlayFolderInfoPresenterFactory(MembersInjector<PlayFolderInfoPresenter> membersInjector, Provider<DeviceModelImpl> provider) {
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert provider != null;
		this.provider = provider;
	}

	public PlayFolderInfoPresenter createPresenter() {
		PlayFolderInfoPresenter instance = new PlayFolderInfoPresenter(provider.get());
		// Field injection runs after construction, so injected fields are still unset inside the
		// constructor.
		membersInjector.injectMembers(instance);
		return instance;
	}

	/**
	 * Creates a factory for {@link PlayFolderInfoPresenter}.
	 */
	public static Factory<PlayFolderInfoPresenter> create(MembersInjector<PlayFolderInfoPresenter> membersInjector, Provider<DeviceModelImpl> provider) {
		// Each call returns a new factory; nothing is cached between calls.
		return new PlayFolderInfoPresenterFactory(membersInjector, provider);
	}
}
