/*
 * Dagger members injector for ShareImagesFragment. It first runs the injector for the base
 * fragment type and then sets imagesPresenter from a provider. The static create factory builds
 * it. injectMembers takes any object and casts it, so passing another type throws
 * ClassCastException.
 */
package com.evsatix.player.share.views.impl.fragment;

import com.evsatix.player.share.contract.ScanActivityContract;
import com.evsatix.player.share.presenters.ScanActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareImagesFragmentMembersInjector implements MembersInjector {

    /**
     * Fills the fields declared on the base fragment and runs before the presenter is set.
     */
    private final MembersInjector<BaseShareFragment<ScanActivityContract>> superInjector;

    private final Provider<ScanActivityPresenter> provider;

    @Override
    public void injectMembers(Object instance) {
        injectFragmentMembers((ShareImagesFragment) instance);
    }

    public ShareImagesFragmentMembersInjector(
            MembersInjector<BaseShareFragment<ScanActivityContract>> superInjector,
            Provider<ScanActivityPresenter> provider) {
        // These asserts run only when Java assertions are enabled; otherwise a null argument is
        // stored as given.
        assert superInjector != null;
        this.superInjector = superInjector;
        assert provider != null;
        this.provider = provider;
    }

    public void injectFragmentMembers(ShareImagesFragment instance) {
        // A null fragment is rejected before either injector touches it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        superInjector.injectMembers(instance);
        // provider.get() is called once per injection, so each fragment gets whatever instance the
        // provider returns on that call.
        instance.imagesPresenter = provider.get();
    }

    public static MembersInjector<ShareImagesFragment> create(
            MembersInjector<BaseShareFragment<ScanActivityContract>> superInjector,
            Provider<ScanActivityPresenter> provider) {
        return new ShareImagesFragmentMembersInjector(superInjector, provider);
    }
}
