/*
 * Dagger members injector for UserSpaceActivity: it first runs the injector for the BaseActivity
 * part, then sets presenter2 from the provider. The static create method builds an instance from
 * both dependencies, and injectMembers simply forwards to injectActivity.
 */
package com.evsatix.player.resource.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.resource.contract.UserSpaceInfoContract;
import com.evsatix.player.resource.presenter.UserSpacePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSpaceActivityMembersInjector implements MembersInjector<UserSpaceActivity> {

	private final MembersInjector<BaseActivity<UserSpaceInfoContract>> baseInjector;
	private final Provider<UserSpacePresenter> presenterProvider;

	public UserSpaceActivityMembersInjector(MembersInjector<BaseActivity<UserSpaceInfoContract>> baseInjector, Provider<UserSpacePresenter> presenterProvider) {
		// These asserts only run when assertions are enabled; otherwise a null argument is stored
		// and fails later during injection.
		assert baseInjector != null;
		this.baseInjector = baseInjector;
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	@Override
	public void injectMembers(UserSpaceActivity instance) {
		injectActivity(instance);
	}

	public void injectActivity(UserSpaceActivity instance) {
		// A null instance is rejected with NullPointerException before any field is touched.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Base fields are injected before the subclass field; Provider.get is called anew on each
		// injection, with whatever scope the provider applies.
		baseInjector.injectMembers(instance);
		instance.presenter2 = presenterProvider.get();
	}

	public static MembersInjector<UserSpaceActivity> create(MembersInjector<BaseActivity<UserSpaceInfoContract>> baseInjector, Provider<UserSpacePresenter> presenterProvider) {
		return new UserSpaceActivityMembersInjector(baseInjector, presenterProvider);
	}
}
