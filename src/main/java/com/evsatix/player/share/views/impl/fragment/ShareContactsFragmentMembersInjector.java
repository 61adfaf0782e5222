/*
 * Dagger members injector for ShareContactsFragment. It first runs the injector for the base
 * fragment type and then sets contactsPresenter from a provider. The static create factory builds
 * it. injectMembers takes any object and casts it, so passing another type throws
 * ClassCastException.
 */
package com.evsatix.player.share.views.impl.fragment;

import com.evsatix.player.share.contract.ActivityAttachContract;
import com.evsatix.player.share.presenters.ShareContactsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareContactsFragmentMembersInjector implements MembersInjector {

    /**
     * Fills the fields declared on the base fragment and runs before the presenter is set.
     */
    private final MembersInjector<BaseShareFragment<ActivityAttachContract>> superInjector;

    private final Provider<ShareContactsPresenter> provider;

    @Override
    public void injectMembers(Object instance) {
        injectFragmentMembers((ShareContactsFragment) instance);
    }

    public ShareContactsFragmentMembersInjector(
            MembersInjector<BaseShareFragment<ActivityAttachContract>> superInjector,
            Provider<ShareContactsPresenter> provider) {
        // These asserts run only when Java assertions are enabled; otherwise a null argument is
        // stored as given.
        assert superInjector != null;
        this.superInjector = superInjector;
        assert provider != null;
        this.provider = provider;
    }

    public void injectFragmentMembers(ShareContactsFragment instance) {
        // A null fragment is rejected before either injector touches it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        superInjector.injectMembers(instance);
        // provider.get() is called once per injection, so each fragment gets whatever instance the
        // provider returns on that call.
        instance.contactsPresenter = provider.get();
    }

    public static MembersInjector<ShareContactsFragment> create(
            MembersInjector<BaseShareFragment<ActivityAttachContract>> superInjector,
            Provider<ShareContactsPresenter> provider) {
        return new ShareContactsFragmentMembersInjector(superInjector, provider);
    }
}
