/*
 * Dagger-style factory that builds a new FolderListPresenter2 on each get() call. The provider
 * supplies the FolderModelImpl for the constructor, and the members injector then fills the
 * injected fields.
 */
package com.evsatix.player.player.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import com.evsatix.player.player.models.impl.FolderModelImpl;

public final class FolderListPresenterFactory2 implements Factory
{
	private final MembersInjector<FolderListPresenter2> membersInjector;
	private final Provider<FolderModelImpl> provider;

	@Override
	public Object get() {
		return createPresenter();
	}

	public FolderListPresenterFactory2(MembersInjector<FolderListPresenter2> membersInjector, Provider<FolderModelImpl> provider) {
		// These asserts check only when JVM assertions are enabled; otherwise null arguments are
		// stored as given.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert provider != null;
		this.provider = provider;
	}

	public FolderListPresenter2 createPresenter() {
		FolderListPresenter2 instance = new FolderListPresenter2(provider.get());
		// Field injection needs the built instance, so it runs after construction.
		membersInjector.injectMembers(instance);
		return instance;
	}

	/**
	 * Creates a factory for {@link FolderListPresenter2}.
	 */
	public static Factory<FolderListPresenter2> create(MembersInjector<FolderListPresenter2> membersInjector, Provider<FolderModelImpl> provider) {
		return new FolderListPresenterFactory2(membersInjector, provider);
	}
}
