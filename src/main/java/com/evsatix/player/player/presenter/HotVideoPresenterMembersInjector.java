/*
 * Completes a HotVideoPresenter after construction. The base injector first fills the
 * BasePresenter2 part, typed by HomeView and HotVideoModel, and then userService is set from
 * resourceProvider. A null instance raises NullPointerException before either step.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.player.models.impl.HotVideoModel;
import com.evsatix.player.player.views.HomeView;
import com.evsatix.player.resource.model.impl.ResourceListModelImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotVideoPresenterMembersInjector
    implements MembersInjector<HotVideoPresenter> {
  private final MembersInjector<BasePresenter2<HomeView, HotVideoModel>>
      baseMembersInjector;

  private final Provider<ResourceListModelImpl> resourceProvider;

  public HotVideoPresenterMembersInjector(
      MembersInjector<BasePresenter2<HomeView, HotVideoModel>> baseMembersInjector,
      Provider<ResourceListModelImpl> resourceProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert resourceProvider != null;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public void injectMembers(HotVideoPresenter instance) {
    injectHotVideoPresenter(instance);
  }

  public void injectHotVideoPresenter(HotVideoPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected before userService, following superclass-to-subclass order.
    baseMembersInjector.injectMembers(instance);
    // The provider is called once per injected presenter, so whether presenters share one
    // ResourceListModelImpl depends on how the provider is scoped.
    instance.userService = resourceProvider.get();
  }

  /**
   * Static entry point; both arguments are stored in the fields of the same names.
   */
  public static MembersInjector<HotVideoPresenter> create(
      MembersInjector<BasePresenter2<HomeView, HotVideoModel>>
          baseMembersInjector,
      Provider<ResourceListModelImpl> resourceProvider) {
    return new HotVideoPresenterMembersInjector(baseMembersInjector, resourceProvider);
  }
}
