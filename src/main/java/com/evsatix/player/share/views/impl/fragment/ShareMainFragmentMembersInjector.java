/*
 * Dagger members injector for ShareMainFragment. It first runs the BaseFragment injector and then
 * sets the fragment's presenter field, which the main screen's click listeners cast to
 * ReceivedContract. The static create factory builds it. injectMembers casts any object, so
 * passing another type throws ClassCastException.
 */
package com.evsatix.player.share.views.impl.fragment;

import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.share.contract.ReceivedContract;
import com.evsatix.player.share.presenters.ReceivedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareMainFragmentMembersInjector implements MembersInjector {

    /**
     * Fills the fields declared on BaseFragment and runs before the presenter is set.
     */
    private final MembersInjector<BaseFragment<ReceivedContract>> superInjector;

    private final Provider<ReceivedPresenter> provider;

    @Override
    public void injectMembers(Object instance) {
        injectFragmentMembers((ShareMainFragment) instance);
    }

    public ShareMainFragmentMembersInjector(
            MembersInjector<BaseFragment<ReceivedContract>> superInjector,
            Provider<ReceivedPresenter> provider) {
        // These asserts run only when Java assertions are enabled; otherwise a null argument is
        // stored as given.
        assert superInjector != null;
        this.superInjector = superInjector;
        assert provider != null;
        this.provider = provider;
    }

    public void injectFragmentMembers(ShareMainFragment instance) {
        // A null fragment is rejected before either injector touches it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        superInjector.injectMembers(instance);
        // provider.get() is called once per injection, so each fragment gets whatever instance the
        // provider returns on that call.
        instance.presenter = provider.get();
    }

    public static MembersInjector<ShareMainFragment> create(
            MembersInjector<BaseFragment<ReceivedContract>> superInjector,
            Provider<ReceivedPresenter> provider) {
        return new ShareMainFragmentMembersInjector(superInjector, provider);
    }
}
