/*
 * Dagger members injector for UserSpaceDetailActivity: it runs the injector for the BaseActivity
 * part, then stores a SearchVideoPresenter from the provider in dataSource. The static create
 * method builds an instance from both dependencies, and injectMembers forwards to injectActivity.
 */
package com.evsatix.player.resource.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.resource.contract.UserSpaceListView;
import com.evsatix.player.resource.presenter.SearchVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSpaceDetailMembersInjector implements MembersInjector<UserSpaceDetailActivity> {

	private final MembersInjector<BaseActivity<UserSpaceListView>> baseInjector;
	private final Provider<SearchVideoPresenter> presenterProvider;

	public UserSpaceDetailMembersInjector(MembersInjector<BaseActivity<UserSpaceListView>> baseInjector, Provider<SearchVideoPresenter> presenterProvider) {
		// These asserts only run when assertions are enabled; otherwise a null argument is kept
		// and fails at the first injection.
		assert baseInjector != null;
		this.baseInjector = baseInjector;
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	@Override
	public void injectMembers(UserSpaceDetailActivity instance) {
		injectActivity(instance);
	}

	public void injectActivity(UserSpaceDetailActivity instance) {
		// A null instance is rejected with NullPointerException before either injector step runs.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Base fields are injected first and dataSource last; each injection calls Provider.get
		// again.
		baseInjector.injectMembers(instance);
		instance.dataSource = presenterProvider.get();
	}

	public static MembersInjector<UserSpaceDetailActivity> create(MembersInjector<BaseActivity<UserSpaceListView>> baseInjector, Provider<SearchVideoPresenter> presenterProvider) {
		return new UserSpaceDetailMembersInjector(baseInjector, presenterProvider);
	}
}
