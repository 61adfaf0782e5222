/*
 * Fills the field-injected models of a UserSpacePresenter after it has been constructed.
 * injectPresenter first lets the base presenter injector handle the fields of BasePresenter2. It
 * then assigns rankModel, categoryModel, listModel and searchModel, one from each of four
 * providers, and a null presenter throws NullPointerException. The static create method takes the
 * five dependencies in the same order as the constructor, and that order is what ties each
 * provider to its field.
 */
package com.evsatix.player.resource.presenter;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.player.models.impl.SearchModel;
import com.evsatix.player.resource.model.ResourceRankModel;
import com.evsatix.player.resource.model.impl.HotResourceRemote;
import com.evsatix.player.resource.model.impl.ResourceListModelImpl;
import com.evsatix.player.resource.model.impl.SearchResourceRemote;
import com.evsatix.player.resource.views.UserSpaceView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSpacePresenterMembersInjector implements MembersInjector<UserSpacePresenter> {

    /**
     * The providers themselves are kept rather than their values, so every injection asks each
     * provider again.
     */
    private final MembersInjector<BasePresenter2<UserSpaceView,ResourceRankModel>>baseInjector;
    private final Provider<SearchResourceRemote>userSpaceModelProvider;
    private final Provider<HotResourceRemote>repositoryProvider;
    private final Provider<ResourceListModelImpl>storeProvider;
    private final Provider<SearchModel>settingsProvider;

    @Override
    public void injectMembers(UserSpacePresenter p) {
        injectPresenter(p);
    }

    public UserSpacePresenterMembersInjector(MembersInjector<BasePresenter2<UserSpaceView,ResourceRankModel>>baseInjector,
                                             Provider<SearchResourceRemote>userSpaceModelProvider,
                                             Provider<HotResourceRemote>repositoryProvider,
                                             Provider<ResourceListModelImpl>storeProvider,
                                             Provider<SearchModel>settingsProvider) {
        // These asserts are checked only when assertions are enabled; without them, a null
        // provider is stored, and the failure shows up as a NullPointerException the first time
        // injectPresenter uses it.
        assert baseInjector!=null;
        this.baseInjector=baseInjector;

        assert userSpaceModelProvider!=null;
        this.userSpaceModelProvider=userSpaceModelProvider;

        assert repositoryProvider!=null;
        this.repositoryProvider=repositoryProvider;

        assert storeProvider!=null;
        this.storeProvider=storeProvider;

        assert settingsProvider!=null;
        this.settingsProvider=settingsProvider;
    }

    public void injectPresenter(UserSpacePresenter p) {
        if(p!=null) {
            // The base fields are injected before the subclass fields, the same order the other
            // members injectors here use.
            baseInjector.injectMembers(p);
            // The field names and provider names differ: rankModel receives the
            // SearchResourceRemote, categoryModel the HotResourceRemote, listModel the
            // ResourceListModelImpl and searchModel the SearchModel, so changing a provider's type
            // means changing the matching field with it.
            p.rankModel=this.userSpaceModelProvider.get();
            p.categoryModel=this.repositoryProvider.get();
            p.listModel= this.storeProvider.get();
            p.searchModel=this.settingsProvider.get();
        }else {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    }

    public static MembersInjector<UserSpacePresenter> create(MembersInjector<BasePresenter2<UserSpaceView,ResourceRankModel>>baseInjector,
                                                             Provider<SearchResourceRemote>userSpaceModelProvider,
                                                             Provider<HotResourceRemote>repositoryProvider,
                                                             Provider<ResourceListModelImpl>storeProvider,
                                                             Provider<SearchModel>settingsProvider){
        return  new UserSpacePresenterMembersInjector( baseInjector,
                                                        userSpaceModelProvider,
                                                        repositoryProvider,
                                                        storeProvider,
                                                        settingsProvider);
    }
}
