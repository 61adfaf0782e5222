/*
 * Fills the injected fields of a SearchVideoPresenter in two steps. First baseInjector fills the
 * fields of its BasePresenter base. Then videoModel is set to a SearchModel from the provider.
 * Because baseInjector is typed against BasePresenter<SearchVideoView, ResourceCategoryModel>, the
 * presenter must be assignable to that type for the first step to compile.
 */
package com.evsatix.player.resource.presenter;

import com.evsatix.player.base.presenter.impl.BasePresenter;
import com.evsatix.player.player.models.impl.SearchModel;
import com.evsatix.player.resource.model.ResourceCategoryModel;
import com.evsatix.player.resource.views.SearchVideoView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPresenterMembersInjector implements MembersInjector {
  private final MembersInjector<BasePresenter<SearchVideoView, ResourceCategoryModel>> baseInjector;
  private final Provider<SearchModel> videoModelProvider;

  public SearchPresenterMembersInjector(MembersInjector<BasePresenter<SearchVideoView, ResourceCategoryModel>> baseInjector, Provider<SearchModel> videoModelProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert videoModelProvider != null;
    this.videoModelProvider = videoModelProvider;
  }

  @Override
  public void injectMembers(Object instance) {  
    // The raw Object is cast, so any instance that is not a SearchVideoPresenter throws
    // ClassCastException here.
    injectPresenter((SearchVideoPresenter) instance);
  }

  public void injectPresenter(SearchVideoPresenter instance) {  
    // A null instance fails fast with an explicit NullPointerException before any field is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // The base fields are filled first, then videoModel gets a value taken from the provider on
    // each injection.
    instance.videoModel = videoModelProvider.get();
  }

  public static MembersInjector<SearchVideoPresenter> create(MembersInjector<BasePresenter<SearchVideoView, ResourceCategoryModel>> baseInjector, Provider<SearchModel> videoModelProvider) {  
    return new SearchPresenterMembersInjector(baseInjector, videoModelProvider);
  }
}
