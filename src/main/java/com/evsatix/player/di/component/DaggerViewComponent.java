/*
 * Implements ViewComponent. The constructor builds, once, the provider and members-injector chains
 * for the folder, search-history and share adapters, and each inject call is then routed to its
 * injector. Each chain runs from a model provider, to a presenter provider built on it, to the
 * adapter's members injector built on that presenter provider. Instances come only from builder()
 * or create(). The Builder supplies a default RepositoryModule and NetworkModule when none were
 * set. AreaCodeAdapter and CoreNumAdapter go to no-op injectors.
 */
package com.evsatix.player.di.component;

import com.evsatix.player.account.views.adapter.AreaCodeAdapter;
import com.evsatix.player.module.NetworkModule;
import com.evsatix.player.module.RepositoryModule;
import com.evsatix.player.own.views.adapter.CoreNumAdapter;
import com.evsatix.player.player.models.impl.FolderModelFactory;
import com.evsatix.player.player.models.impl.FolderModelImpl;
import com.evsatix.player.player.models.impl.FolderModelMembersInjector;
import com.evsatix.player.player.models.impl.FolderScanModel;
import com.evsatix.player.player.models.impl.FolderScanModelFactory;
import com.evsatix.player.player.presenter.FolderListPresenter;
import com.evsatix.player.player.presenter.FolderListPresenterFactory;
import com.evsatix.player.player.presenter.FolderPresenterFactory;
import com.evsatix.player.player.presenter.PlayFolderPresenter2;
import com.evsatix.player.player.views.adapter.PlayFolderAdapter;
import com.evsatix.player.player.views.adapter.PlayFolderAdapter_MembersInjector;
import com.evsatix.player.player.views.adapter.SelectFolderAdapter;
import com.evsatix.player.player.views.adapter.SelectFolderAdapter_MembersInjector;
import com.evsatix.player.resource.model.impl.SearchHistoryDbModelImpl;
import com.evsatix.player.resource.model.impl.SearchHistoryModelFactory;
import com.evsatix.player.resource.presenter.SearchHistoryPresenter;
import com.evsatix.player.resource.presenter.SearchHistoryPresenterFactory;
import com.evsatix.player.resource.views.adapter.SearchHistoryAdapter;
import com.evsatix.player.resource.views.adapter.SearchHistoryAdapter_MembersInjector;
import com.evsatix.player.share.models.core.ShareSettingsModelImpl;
import com.evsatix.player.share.models.core.ShareSettingsModelFactory;
import com.evsatix.player.share.presenters.SharePagePresenter2;
import com.evsatix.player.share.presenters.SharePagePresenterFactory2;
import com.evsatix.player.share.views.adapters.AppShareAdapter;
import com.evsatix.player.share.views.adapters.AppShareAdapterMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerViewComponent implements ViewComponent {
  /**
   * Sets the presenter on each PlayFolderAdapter. This and the other provider and injector fields
   * are assigned once in initialize() and reused for every injection.
   */
  private MembersInjector<PlayFolderAdapter> presenterMembersInjector;

  private Provider<PlayFolderPresenter2> presenterProvider;

  /**
   * The single FolderModelImpl provider that both the play-folder presenter provider and the
   * folder-list presenter provider draw from.
   */
  private Provider<FolderModelImpl> modelFactoryProvider;

  private MembersInjector<FolderModelImpl> modelMembersInjector;

  private Provider<FolderScanModel> modelProvider;

  private MembersInjector<SelectFolderAdapter> adapterMembersInjector;

  /**
   * Provides FolderListPresenter instances, which adapterMembersInjector hands to
   * SelectFolderAdapter.
   */
  private Provider<FolderListPresenter> adapterProvider;

  private MembersInjector<SearchHistoryAdapter> resourceMembersInjector;

  private Provider<SearchHistoryPresenter> resourcePresenterProvider;

  private Provider<SearchHistoryDbModelImpl> resourceRepoProvider;

  private MembersInjector<AppShareAdapter> shareMembersInjector;

  private Provider<SharePagePresenter2> sharePresenterProvider;

  private Provider<ShareSettingsModelImpl> shareRepoProvider;

  private DaggerViewComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ViewComponent create() {
    return builder().build();
  }

  /**
   * Assignments run in dependency order: each factory receives providers or injectors assigned
   * above it. Moving a line above its inputs would pass null into that factory and break injection
   * later.
   */
  private void initialize(final Builder builder) {
    // The scan model's factory is given a no-op members injector, so no field injection is applied
    // through it.
    this.modelProvider =
        FolderScanModelFactory.create(
            MembersInjectors.<FolderScanModel>noOp());
    // This injector takes modelProvider as its source, linking the scan model into FolderModelImpl
    // injection.
    this.modelMembersInjector =
        FolderModelMembersInjector.create(
            MembersInjectors.noOp(), modelProvider);
    this.modelFactoryProvider = FolderModelFactory.create(modelMembersInjector);
    // presenterProvider in turn feeds presenterMembersInjector, which ends the PlayFolderAdapter
    // chain.
    this.presenterProvider =
        FolderPresenterFactory.createFactory(
            MembersInjectors.<PlayFolderPresenter2>noOp(), modelFactoryProvider);
    this.presenterMembersInjector =
        PlayFolderAdapter_MembersInjector.create(
            MembersInjectors.noOp(), presenterProvider);
    this.adapterProvider =
        FolderListPresenterFactory.createFactory(
            MembersInjectors.<FolderListPresenter>noOp(), modelFactoryProvider);
    this.adapterMembersInjector =
        SelectFolderAdapter_MembersInjector.create(
            MembersInjectors.noOp(), adapterProvider);
    // The search-history chain runs from the database model provider, to a presenter provider on
    // top of it, to the SearchHistoryAdapter injector.
    this.resourceRepoProvider =
        SearchHistoryModelFactory.create(
            MembersInjectors.<SearchHistoryDbModelImpl>noOp());
    this.resourcePresenterProvider =
        SearchHistoryPresenterFactory.create(
            MembersInjectors.<SearchHistoryPresenter>noOp(), resourceRepoProvider);
    this.resourceMembersInjector =
        SearchHistoryAdapter_MembersInjector.create(
            MembersInjectors.noOp(), resourcePresenterProvider);
    // The share chain has the same shape: settings model, page presenter, then the AppShareAdapter
    // injector.
    this.shareRepoProvider =
        ShareSettingsModelFactory.create(
            MembersInjectors.<ShareSettingsModelImpl>noOp());
    this.sharePresenterProvider =
        SharePagePresenterFactory2.create(
            MembersInjectors.<SharePagePresenter2>noOp(), shareRepoProvider);
    this.shareMembersInjector =
        AppShareAdapterMembersInjector.create(
            MembersInjectors.noOp(), sharePresenterProvider);
  }

  @Override
  public void inject(AreaCodeAdapter view) {
    // AreaCodeAdapter has nothing to inject. A no-op injector is fetched on each call and leaves
    // the view untouched.
    MembersInjectors.<AreaCodeAdapter>noOp().injectMembers(view);
  }

  @Override
  public void inject(CoreNumAdapter view) {
    MembersInjectors.<CoreNumAdapter>noOp().injectMembers(view);
  }

  @Override
  public void inject(PlayFolderAdapter view) {
    // The same injector instance serves every PlayFolderAdapter, and each adapter gets a presenter
    // from presenterProvider.
    presenterMembersInjector.injectMembers(view);
  }

  @Override
  public void inject(SelectFolderAdapter view) {
    adapterMembersInjector.injectMembers(view);
  }

  @Override
  public void inject(SearchHistoryAdapter view) {
    resourceMembersInjector.injectMembers(view);
  }

  @Override
  public void inject(AppShareAdapter view) {
    shareMembersInjector.injectMembers(view);
  }

  /**
   * Holds optional module overrides. Anything left unset is defaulted in build(), so
   * builder().build() behaves like create().
   */
  public static final class Builder {
    private RepositoryModule adapterModule;

    private NetworkModule applicationModule;

    private Builder() {}

    public ViewComponent build() {
      if (adapterModule == null) {
        this.adapterModule = new RepositoryModule();
      }
      if (applicationModule == null) {
        this.applicationModule = new NetworkModule();
      }
      return new DaggerViewComponent(this);
    }

    /**
     * Null is refused here because build() treats a null field as unset and would quietly replace
     * it with a new default module.
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      if (repositoryModule == null) {
        throw new NullPointerException("repositoryModule");
      }
      this.adapterModule = repositoryModule;
      return this;
    }

    /**
     * Same null rule as repositoryModule().
     */
    public Builder networkModule(NetworkModule networkModule) {
      if (networkModule == null) {
        throw new NullPointerException("networkModule");
      }
      this.applicationModule = networkModule;
      return this;
    }
  }
}
