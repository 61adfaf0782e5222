/*
 * Builds an object graph of providers and members injectors that fills the injected fields of the
 * app's fragments. The constructor runs initialize and then initialize1. Each assigns fields in
 * dependency order: a model provider first, then the presenter provider built from it, then the
 * fragment injector built from that presenter provider. Each inject overload only forwards its
 * fragment to the matching injector field, so the whole graph must be built before any inject
 * call. Instances come from builder() or create().
 */
package com.evsatix.player.di.component;

import com.evsatix.player.base.presenter.impl.BaseInjectorFactory;
import com.evsatix.player.base.presenter.impl.BasePresenter;
import com.evsatix.player.module.ActivityModule;
import com.evsatix.player.module.NetworkModule;
import com.evsatix.player.own.models.DownloadHistoryModel;
import com.evsatix.player.own.models.DownloadListModel;
import com.evsatix.player.own.models.DownloadQueueModel;
import com.evsatix.player.own.models.impl.DownloadTasksModel;
import com.evsatix.player.own.models.impl.DownloadTasksModelFactory;
import com.evsatix.player.own.models.impl.FinishedTasksModel;
import com.evsatix.player.own.models.impl.FinishedTasksModelFactory;
import com.evsatix.player.own.models.impl.FollowUserModel;
import com.evsatix.player.own.models.impl.FollowUserModelFactory;
import com.evsatix.player.own.models.impl.PlayerModelFactory;
import com.evsatix.player.own.models.impl.PlayerModelImpl;
import com.evsatix.player.own.models.SignedUrlModel;
import com.evsatix.player.own.models.impl.SignedUrlModelFactory;
import com.evsatix.player.own.models.impl.UnfinishedTasksModel;
import com.evsatix.player.own.models.impl.UnfinishedTasksModelFactory;
import com.evsatix.player.own.presenter.FollowedPresenter;
import com.evsatix.player.own.presenter.CachePresenterFactory;
import com.evsatix.player.own.presenter.DownloadedListPresenter;
import com.evsatix.player.own.presenter.DownloadedListPresenterFactory;
import com.evsatix.player.own.presenter.DownloadedPresenter;
import com.evsatix.player.own.presenter.DownloadedPresenterFactory;
import com.evsatix.player.own.presenter.DownloadingPresenter;
import com.evsatix.player.own.presenter.DownloadingPresenterFactory;
import com.evsatix.player.own.views.DownloadListView;
import com.evsatix.player.own.views.DownloadSelectionView;
import com.evsatix.player.own.views.DownloadTaskView;
import com.evsatix.player.own.views.impl.fragment.CenterFragment;
import com.evsatix.player.own.views.impl.fragment.CenterFragment_MembersInjector;
import com.evsatix.player.own.views.impl.fragment.DownLoadAllFragment;
import com.evsatix.player.own.views.impl.fragment.DownLoadAllFragmentMembersInjector;
import com.evsatix.player.own.views.impl.fragment.DownLoadedFragment;
import com.evsatix.player.own.views.impl.fragment.DownLoadedFragment_MembersInjector;
import com.evsatix.player.own.views.impl.fragment.DownLoadingFragment;
import com.evsatix.player.own.views.impl.fragment.DownLoadingFragment_MembersInjector;
import com.evsatix.player.player.presenter.CachedSearchPresenter;
import com.evsatix.player.player.presenter.FolderListPresenter2;
import com.evsatix.player.player.presenter.FolderListPresenterFactory2;
import com.evsatix.player.player.presenter.HotVideoPresenter;
import com.evsatix.player.player.presenter.HotVideoPresenterFactory;
import com.evsatix.player.player.presenter.HotVideoPresenterMembersInjector;
import com.evsatix.player.player.presenter.SearchPresenterFactory;
import com.evsatix.player.player.presenter.SearchPresenterMembersInjector;
import com.evsatix.player.player.models.impl.FolderModelFactory;
import com.evsatix.player.player.models.impl.FolderModelImpl;
import com.evsatix.player.player.models.impl.FolderModelMembersInjector;
import com.evsatix.player.player.models.impl.FolderScanModel;
import com.evsatix.player.player.models.impl.FolderScanModelFactory;
import com.evsatix.player.player.models.impl.HotVideoModel;
import com.evsatix.player.player.models.impl.ModelFactory;
import com.evsatix.player.player.models.impl.ResourceSearchModel;
import com.evsatix.player.player.models.impl.ResourceSearchModelFactory;
import com.evsatix.player.player.models.impl.SearchModel;
import com.evsatix.player.player.views.impl.fragment.HotVideoFragment;
import com.evsatix.player.player.views.impl.fragment.HotVideoFragmentMembersInjector;
import com.evsatix.player.player.views.impl.fragment.MainFragment;
import com.evsatix.player.player.views.impl.fragment.PlayListFragment;
import com.evsatix.player.player.views.impl.fragment.PlayListFragment_MembersInjector;
import com.evsatix.player.player.views.impl.fragment.TdVideoFragment;
import com.evsatix.player.player.views.impl.fragment.TdVideoFragmentMembersInjector;
import com.evsatix.player.resource.model.impl.HotResourceRemote;
import com.evsatix.player.resource.model.impl.HotResourceRemoteFactory;
import com.evsatix.player.resource.model.impl.ResourceListModelFactory;
import com.evsatix.player.resource.model.impl.ResourceListModelImpl;
import com.evsatix.player.resource.model.impl.SearchModelFactory;
import com.evsatix.player.resource.model.impl.SearchModelImpl;
import com.evsatix.player.resource.model.impl.SearchResourceRemote;
import com.evsatix.player.resource.model.impl.SearchResourceRemoteFactory;
import com.evsatix.player.resource.model.impl.SearchWebModelFactory;
import com.evsatix.player.resource.model.impl.SearchWebModelImpl;
import com.evsatix.player.resource.model.impl.UserCollectionModelFactory;
import com.evsatix.player.resource.model.impl.UserCollectionModelImpl;
import com.evsatix.player.resource.model.impl.WebNavigationModelFactory;
import com.evsatix.player.resource.model.impl.WebNavigationModelImpl;
import com.evsatix.player.resource.presenter.HotUserPresenter;
import com.evsatix.player.resource.presenter.HotUserPresenterFactory;
import com.evsatix.player.resource.presenter.ResourcePresenterMembersInjector;
import com.evsatix.player.resource.presenter.SearchPresenter;
import com.evsatix.player.resource.presenter.SearchPresenterFactory2;
import com.evsatix.player.resource.presenter.SearchPresenterMembersInjector2;
import com.evsatix.player.resource.presenter.UserSpacePresenter;
import com.evsatix.player.resource.presenter.UserSpacePresenterFactory;
import com.evsatix.player.resource.presenter.UserSpacePresenterMembersInjector;
import com.evsatix.player.resource.presenter.WebNavigationPresenter;
import com.evsatix.player.resource.presenter.WebNavigationPresenterFactory;
import com.evsatix.player.resource.views.impl.fragment.HotUserFragment;
import com.evsatix.player.resource.views.impl.fragment.HotUserFragmentMembersInjector;
import com.evsatix.player.resource.views.impl.fragment.SearchFragment;
import com.evsatix.player.resource.views.impl.fragment.SearchFragmentMembersInjector;
import com.evsatix.player.resource.views.impl.fragment.UserStationFragment;
import com.evsatix.player.resource.views.impl.fragment.UserStationFragmentMembersInjector;
import com.evsatix.player.resource.views.impl.fragment.WebNaviFragment;
import com.evsatix.player.resource.views.impl.fragment.WebNaviFragmentMembersInjector;
import com.evsatix.player.share.models.core.AppListModel;
import com.evsatix.player.share.models.core.AppListModelFactory;
import com.evsatix.player.share.models.core.EmptyShareModel;
import com.evsatix.player.share.models.core.EmptyShareModelFactory;
import com.evsatix.player.share.models.core.ScanFolderModel;
import com.evsatix.player.share.models.core.ScanFolderModelFactory;
import com.evsatix.player.share.models.core.ShareAppsScanModelImpl;
import com.evsatix.player.share.models.core.ShareAppsScanModelImpl_Factory;
import com.evsatix.player.share.models.core.ShareFilesScanModelImpl;
import com.evsatix.player.share.models.core.ShareFilesScanModelImpl_Factory;
import com.evsatix.player.share.models.core.ShareFilesScanner;
import com.evsatix.player.share.models.core.ShareFilesScannerFactory;
import com.evsatix.player.share.models.core.ShareStatisticsModelImpl;
import com.evsatix.player.share.models.core.ShareStatisticsModelImpl_Factory;
import com.evsatix.player.share.presenters.ReceivedPresenter;
import com.evsatix.player.share.presenters.FilePresenterFactory;
import com.evsatix.player.share.presenters.FolderListPresenter;
import com.evsatix.player.share.presenters.FolderListPresenter_Factory;
import com.evsatix.player.share.presenters.ScanActivityPresenter;
import com.evsatix.player.share.presenters.ScanActivityPresenterFactory;
import com.evsatix.player.share.presenters.ScanPresenter;
import com.evsatix.player.share.presenters.ScanPresenterFactory;
import com.evsatix.player.share.presenters.SharePagePresenter;
import com.evsatix.player.share.presenters.SharePagePresenterFactory;
import com.evsatix.player.share.presenters.ShareAppsPresenter;
import com.evsatix.player.share.presenters.ShareAppsPresenterFactory;
import com.evsatix.player.share.presenters.ShareContactsPresenter;
import com.evsatix.player.share.presenters.ShareContactsPresenterFactory;
import com.evsatix.player.share.views.impl.fragment.AppsFragmentMembersInjector;
import com.evsatix.player.share.views.impl.fragment.ShareAppsFragment;
import com.evsatix.player.share.views.impl.fragment.ShareContactsFragment;
import com.evsatix.player.share.views.impl.fragment.ShareContactsFragmentMembersInjector;
import com.evsatix.player.share.views.impl.fragment.ShareImagesFragment;
import com.evsatix.player.share.views.impl.fragment.ShareImagesFragmentMembersInjector;
import com.evsatix.player.share.views.impl.fragment.ShareMainFragment;
import com.evsatix.player.share.views.impl.fragment.ShareMainFragmentMembersInjector;
import com.evsatix.player.share.views.impl.fragment.ShareMusicsFragment;
import com.evsatix.player.share.views.impl.fragment.ShareMusicsFragmentMembersInjector;
import com.evsatix.player.share.views.impl.fragment.ShareVideosFragment;
import com.evsatix.player.share.views.impl.fragment.ShareVideosFragmentMembersInjector;
import com.evsatix.player.share.views.impl.fragment.ShareWordsFragment;
import com.evsatix.player.share.views.impl.fragment.ShareWordsFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * All provider and injector fields are instance fields. They are assigned only inside initialize
 * and initialize1 and are not reassigned afterwards, so a built component keeps one fixed graph
 * for its lifetime.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  private Provider<SearchWebModelImpl> searchWebModelImplProvider;

  private Provider<SearchModelImpl> searchModelImplProvider;

  /**
   * Fills SearchPresenter's injected members from the search-web and search model providers, and
   * is handed to SearchPresenterFactory2 together with the presenter's own model provider.
   */
  private MembersInjector<SearchPresenter> searchPresenterMembers;

  private Provider<SearchPresenter> searchPresenterProvider;

  private MembersInjector<SearchFragment> searchInjector;

  private Provider<PlayerModelImpl> playerModelImplProvider;

  /**
   * Despite its name, this provides FollowedPresenter, and its only consumer is the CenterFragment
   * injector.
   */
  private Provider<FollowedPresenter> cachePresenterProvider;

  private MembersInjector<CenterFragment> centerInjector;

  /**
   * One provider shared by all three BasePresenter injectors, so every download presenter draws
   * its signed-URL model from the same provider object.
   */
  private Provider<SignedUrlModel> signedUrlModelProvider;

  /**
   * Injector for BasePresenter<DownloadListView, DownloadQueueModel>. It is retyped into
   * centerDelegateMembers for DownloadedPresenter.
   */
  private MembersInjector<BasePresenter<DownloadListView, DownloadQueueModel>>
      downloadBasePresenterInjector;

  private MembersInjector<DownloadedPresenter> centerDelegateMembers;

  private Provider<UnfinishedTasksModel> unfinishedTasksModelProvider;

  /**
   * Provides DownloadedPresenter, not a downloading presenter, and feeds the DownLoadedFragment
   * injector.
   */
  private Provider<DownloadedPresenter> downloadingTaskPresenter;

  private MembersInjector<DownLoadedFragment> downloadedInjector;

  /**
   * Injector for BasePresenter<DownloadSelectionView, DownloadHistoryModel>. It is retyped into
   * downloadAllMembers for DownloadingPresenter.
   */
  private MembersInjector<BasePresenter<DownloadSelectionView, DownloadHistoryModel>>
      downloadingBasePresenterInjector;

  private MembersInjector<DownloadingPresenter> downloadAllMembers;

  private Provider<FinishedTasksModel> finishedTasksModelProvider;

  /**
   * Provides DownloadingPresenter for DownLoadingFragment. DownLoadAllFragment is served by
   * centerPresenterProvider instead.
   */
  private Provider<DownloadingPresenter> downloadAllPresenter;

  private MembersInjector<DownLoadingFragment> downloadingInjector;

  private Provider<ShareStatisticsModelImpl> shareStatisticsModelProvider;

  /**
   * Provides ReceivedPresenter, which is consumed by the ShareMainFragment injector.
   */
  private Provider<ReceivedPresenter> filePresenterProvider;

  private MembersInjector<ShareMainFragment> shareMainInjector;

  private Provider<AppListModel> appListModelProvider;

  private Provider<ShareAppsPresenter> shareAppsPresenterProvider;

  private MembersInjector<ShareAppsFragment> shareAppsInjector;

  private Provider<ScanFolderModel> scanFolderModelProvider;

  private Provider<FolderListPresenter> folderListPresenterProvider;

  private MembersInjector<ShareVideosFragment> shareVideosInjector;

  private Provider<ShareAppsScanModelImpl> shareAppsScanModelProvider;

  private Provider<ScanPresenter> scanPresenterProvider;

  private MembersInjector<ShareMusicsFragment> shareMusicsInjector;

  private Provider<ShareFilesScanModelImpl> shareFilesScanModelProvider;

  private Provider<ScanActivityPresenter> scanActivityPresenterProvider;

  private MembersInjector<ShareImagesFragment> shareImagesInjector;

  private Provider<ShareFilesScanner> shareFilesScannerProvider;

  private Provider<ShareContactsPresenter> shareContactsPresenterProvider;

  private MembersInjector<ShareContactsFragment> shareContactsInjector;

  private Provider<EmptyShareModel> emptyShareModelProvider;

  private Provider<SharePagePresenter> sharePagePresenterProvider;

  /**
   * Injects ShareWordsFragment. ShareContactsFragment uses shareContactsInjector instead.
   */
  private MembersInjector<ShareWordsFragment> shareContactsFragmentInjector;

  /**
   * The third BasePresenter injector, typed <DownloadTaskView, DownloadListModel>. It is retyped
   * for DownloadedListPresenter.
   */
  private MembersInjector<BasePresenter<DownloadTaskView, DownloadListModel>>
      downloadBasePresenterInjector1;

  private MembersInjector<DownloadedListPresenter> downloadPresenterMembers;

  private Provider<DownloadTasksModel> downloadTasksModelProvider;

  /**
   * Provides DownloadedListPresenter. It is the one field assigned in initialize and read in
   * initialize1.
   */
  private Provider<DownloadedListPresenter> centerPresenterProvider;

  private MembersInjector<DownLoadAllFragment> downloadAllInjector;

  private Provider<WebNavigationModelImpl> webNavigationModelProvider;

  private Provider<WebNavigationPresenter> webNavigationPresenterProvider;

  private MembersInjector<WebNaviFragment> webNaviInjector;

  /**
   * A single provider object passed to the hot-user, hot-video and user-space presenter members
   * injectors.
   */
  private Provider<ResourceListModelImpl> resourceListModelProvider;

  private MembersInjector<HotUserPresenter> hotUserPresenterMembers;

  private Provider<UserCollectionModelImpl> userCollectionModelProvider;

  private Provider<HotUserPresenter> hotUserPresenterProvider;

  private MembersInjector<HotUserFragment> hotUserInjector;

  private Provider<FolderScanModel> folderScanModelProvider;

  /**
   * The only members injector here that targets a model rather than a presenter or fragment.
   */
  private MembersInjector<FolderModelImpl> folderModelMembers;

  private Provider<FolderModelImpl> folderModelProvider;

  private Provider<FolderListPresenter2> folderListPresenter2Provider;

  private MembersInjector<PlayListFragment> playListInjector;

  private MembersInjector<HotVideoPresenter> hotVideoPresenterMembers;

  private Provider<HotVideoModel> hotVideoModelProvider;

  private Provider<HotVideoPresenter> hotVideoPresenterProvider;

  private MembersInjector<HotVideoFragment> hotVideoInjector;

  private Provider<FollowUserModel> followUserModelProvider;

  private MembersInjector<CachedSearchPresenter> cachedSearchPresenterMembers;

  private Provider<ResourceSearchModel> resourceSearchModelProvider;

  private Provider<CachedSearchPresenter> cachedSearchPresenterProvider;

  private MembersInjector<TdVideoFragment> tdVideoInjector;

  /**
   * Passed to both the user-space members injector and the user-space presenter factory.
   */
  private Provider<SearchResourceRemote> searchResourceRemoteProvider;

  private Provider<HotResourceRemote> hotResourceRemoteProvider;

  /**
   * Holds the player-package SearchModel, distinct from the resource-package SearchModelImpl in
   * searchModelImplProvider.
   */
  private Provider<SearchModel> playerSearchModelProvider;

  private MembersInjector<UserSpacePresenter> userSpacePresenterMembers;

  private Provider<UserSpacePresenter> userSpacePresenterProvider;

  private MembersInjector<UserStationFragment> userStationInjector;

  /**
   * The assert is evaluated only when the JVM runs with assertions enabled; otherwise a null
   * builder reaches initialize unchecked. The constructor is private, so Builder.build is the only
   * way in.
   */
  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
    // This must run after initialize: its first statement reads centerPresenterProvider. With the
    // order reversed, DownLoadAllFragmentMembersInjector.create would be given null instead of
    // that provider.
    initialize1(builder);
  }

  /**
   * Both modules are optional on the returned builder; build substitutes default instances for any
   * module not set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with no setters called, so both modules are default-constructed.
   */
  public static FragmentComponent create() {
    return builder().build();
  }

  /**
   * Statements follow dependency order. Each create call receives a field's current value, so
   * moving a line above the line that assigns its input would pass null. The unchecked suppression
   * covers the raw Provider cast below.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Both search models get a no-op members injector, meaning nothing is injected into them after
    // creation.
    this.searchWebModelImplProvider = SearchWebModelFactory.create(MembersInjectors.noOp());

    this.searchModelImplProvider = SearchModelFactory.create(MembersInjectors.noOp());

    // searchModelImplProvider goes both here and into SearchPresenterFactory2 below, so
    // SearchPresenter receives SearchModelImpl instances from the same provider on both paths.
    this.searchPresenterMembers =
        SearchPresenterMembersInjector2.create(
            MembersInjectors.noOp(), searchWebModelImplProvider, searchModelImplProvider);

    this.searchPresenterProvider =
        SearchPresenterFactory2.create(searchPresenterMembers, searchModelImplProvider);

    // This is the last link of the search chain: SearchWebModelImpl and SearchModelImpl feed
    // SearchPresenter, whose provider feeds the SearchFragment injector.
    this.searchInjector =
        SearchFragmentMembersInjector.create(MembersInjectors.noOp(), searchPresenterProvider);

    this.playerModelImplProvider = PlayerModelFactory.create(MembersInjectors.noOp());

    this.cachePresenterProvider =
        CachePresenterFactory.create(MembersInjectors.noOp(), playerModelImplProvider);

    this.centerInjector =
        CenterFragment_MembersInjector.create(MembersInjectors.noOp(), cachePresenterProvider);

    // The factory's result is stored through a raw Provider, an unchecked conversion to
    // Provider<SignedUrlModel> permitted by the method's @SuppressWarnings.
    this.signedUrlModelProvider = (Provider) SignedUrlModelFactory.create(MembersInjectors.noOp());

    // This is the first of three injectors built from the same signedUrlModelProvider. Each has a
    // different BasePresenter type argument, and MembersInjector types with different arguments
    // are not assignable to each other, so one instance cannot stand in for another.
    this.downloadBasePresenterInjector =
        BaseInjectorFactory.create(MembersInjectors.noOp(), signedUrlModelProvider);

    // delegatingTo retypes the base-class injector for DownloadedPresenter. It compiles only
    // because DownloadedPresenter is a subtype of BasePresenter<DownloadListView,
    // DownloadQueueModel>, and the presenter's member injection then runs through that base
    // injector.
    this.centerDelegateMembers = MembersInjectors.delegatingTo(downloadBasePresenterInjector);

    this.unfinishedTasksModelProvider = UnfinishedTasksModelFactory.create(MembersInjectors.noOp());

    // DownloadedPresenter is built from the delegated base injector and the unfinished-tasks model
    // provider. The field name says downloading, but DownLoadedFragment consumes it.
    this.downloadingTaskPresenter =
        DownloadedPresenterFactory.create(centerDelegateMembers, unfinishedTasksModelProvider);

    this.downloadedInjector =
        DownLoadedFragment_MembersInjector.create(MembersInjectors.noOp(), downloadingTaskPresenter);

    this.downloadingBasePresenterInjector =
        BaseInjectorFactory.create(MembersInjectors.noOp(), signedUrlModelProvider);

    // Same retyping as for DownloadedPresenter, here for DownloadingPresenter over the
    // DownloadSelectionView/DownloadHistoryModel base injector.
    this.downloadAllMembers = MembersInjectors.delegatingTo(downloadingBasePresenterInjector);

    this.finishedTasksModelProvider = FinishedTasksModelFactory.create(MembersInjectors.noOp());

    // DownloadingPresenter is built from the delegated injector and the finished-tasks model
    // provider. The result feeds the DownLoadingFragment injector.
    this.downloadAllPresenter =
        DownloadingPresenterFactory.create(downloadAllMembers, finishedTasksModelProvider);

    this.downloadingInjector =
        DownLoadingFragment_MembersInjector.create(MembersInjectors.noOp(), downloadAllPresenter);

    // The share section repeats one shape seven times: a model provider with a no-op injector, a
    // presenter provider built from it with a no-op injector, and a fragment injector built from
    // that presenter provider.
    this.shareStatisticsModelProvider =
        ShareStatisticsModelImpl_Factory.create(MembersInjectors.noOp());

    this.filePresenterProvider =
        FilePresenterFactory.create(MembersInjectors.noOp(), shareStatisticsModelProvider);

    this.shareMainInjector =
        ShareMainFragmentMembersInjector.create(MembersInjectors.noOp(), filePresenterProvider);

    this.appListModelProvider = AppListModelFactory.create(MembersInjectors.noOp());

    this.shareAppsPresenterProvider =
        ShareAppsPresenterFactory.create(MembersInjectors.noOp(), appListModelProvider);

    this.shareAppsInjector =
        AppsFragmentMembersInjector.create(MembersInjectors.noOp(), shareAppsPresenterProvider);

    this.scanFolderModelProvider = ScanFolderModelFactory.create(MembersInjectors.noOp());

    this.folderListPresenterProvider =
        FolderListPresenter_Factory.create(MembersInjectors.noOp(), scanFolderModelProvider);

    this.shareVideosInjector =
        ShareVideosFragmentMembersInjector.create(
            MembersInjectors.noOp(), folderListPresenterProvider);

    this.shareAppsScanModelProvider =
        ShareAppsScanModelImpl_Factory.create(MembersInjectors.noOp());

    this.scanPresenterProvider =
        ScanPresenterFactory.create(MembersInjectors.noOp(), shareAppsScanModelProvider);

    this.shareMusicsInjector =
        ShareMusicsFragmentMembersInjector.create(MembersInjectors.noOp(), scanPresenterProvider);

    this.shareFilesScanModelProvider =
        ShareFilesScanModelImpl_Factory.create(MembersInjectors.noOp());

    // This factory is obtained through newFactory rather than create, but it takes the same pair
    // of a members injector and a model provider.
    this.scanActivityPresenterProvider =
        ScanActivityPresenterFactory.newFactory(MembersInjectors.noOp(), shareFilesScanModelProvider);

    this.shareImagesInjector =
        ShareImagesFragmentMembersInjector.create(
            MembersInjectors.noOp(), scanActivityPresenterProvider);

    this.shareFilesScannerProvider = ShareFilesScannerFactory.create(MembersInjectors.noOp());

    this.shareContactsPresenterProvider =
        ShareContactsPresenterFactory.create(MembersInjectors.noOp(), shareFilesScannerProvider);

    this.shareContactsInjector =
        ShareContactsFragmentMembersInjector.create(
            MembersInjectors.noOp(), shareContactsPresenterProvider);

    this.emptyShareModelProvider = EmptyShareModelFactory.create(MembersInjectors.noOp());

    this.sharePagePresenterProvider =
        SharePagePresenterFactory.create(MembersInjectors.noOp(), emptyShareModelProvider);

    // SharePagePresenter over EmptyShareModel is what ShareWordsFragment receives, stored under a
    // contacts-named field.
    this.shareContactsFragmentInjector =
        ShareWordsFragmentMembersInjector.create(
            MembersInjectors.noOp(), sharePagePresenterProvider);

    // The third base injector, for DownloadTaskView/DownloadListModel. Like the other two, it
    // draws on signedUrlModelProvider.
    this.downloadBasePresenterInjector1 =
        BaseInjectorFactory.create(MembersInjectors.noOp(), signedUrlModelProvider);

    this.downloadPresenterMembers = MembersInjectors.delegatingTo(downloadBasePresenterInjector1);

    this.downloadTasksModelProvider = DownloadTasksModelFactory.create(MembersInjectors.noOp());

    // This is the final assignment in initialize; initialize1 depends on it being non-null.
    this.centerPresenterProvider =
        DownloadedListPresenterFactory.create(downloadPresenterMembers, downloadTasksModelProvider);
  }

  /**
   * Continues the graph. The only field it reads that initialize assigned is
   * centerPresenterProvider; every other input is assigned earlier within this method.
   */
  @SuppressWarnings("unchecked")
  private void initialize1(final Builder builder) {
    // DownLoadAllFragment is wired to DownloadedListPresenter over DownloadTasksModel, not to the
    // DownloadingPresenter in downloadAllPresenter.
    this.downloadAllInjector =
        DownLoadAllFragmentMembersInjector.create(MembersInjectors.noOp(), centerPresenterProvider);

    this.webNavigationModelProvider = WebNavigationModelFactory.create(MembersInjectors.noOp());

    this.webNavigationPresenterProvider =
        WebNavigationPresenterFactory.create(MembersInjectors.noOp(), webNavigationModelProvider);

    this.webNaviInjector =
        WebNaviFragmentMembersInjector.create(
            MembersInjectors.noOp(), webNavigationPresenterProvider);

    // Assigned before its three readers: the hot-user, hot-video and user-space members injectors.
    this.resourceListModelProvider = ResourceListModelFactory.create(MembersInjectors.noOp());

    // HotUserPresenter draws on two models. Its members come from the resource list model here,
    // and its factory below receives the user collection model.
    this.hotUserPresenterMembers =
        ResourcePresenterMembersInjector.create(MembersInjectors.noOp(), resourceListModelProvider);

    this.userCollectionModelProvider = UserCollectionModelFactory.create(MembersInjectors.noOp());

    this.hotUserPresenterProvider =
        HotUserPresenterFactory.create(hotUserPresenterMembers, userCollectionModelProvider);

    this.hotUserInjector =
        HotUserFragmentMembersInjector.create(MembersInjectors.noOp(), hotUserPresenterProvider);

    this.folderScanModelProvider = FolderScanModelFactory.create(MembersInjectors.noOp());

    // FolderModelImpl itself gets member injection from the folder scan model. This makes the
    // play-list chain one link longer: scan model, folder model, FolderListPresenter2, then the
    // PlayListFragment injector.
    this.folderModelMembers =
        FolderModelMembersInjector.create(MembersInjectors.noOp(), folderScanModelProvider);

    // FolderModelFactory receives the real folderModelMembers instead of a no-op injector, so the
    // folder model is the one model whose provider carries an injector.
    this.folderModelProvider = FolderModelFactory.create(folderModelMembers);

    this.folderListPresenter2Provider =
        FolderListPresenterFactory2.create(MembersInjectors.noOp(), folderModelProvider);

    this.playListInjector =
        PlayListFragment_MembersInjector.create(
            MembersInjectors.noOp(), folderListPresenter2Provider);

    // HotVideoPresenter reuses resourceListModelProvider for its members. Its factory below gets a
    // HotVideoModel from ModelFactory.
    this.hotVideoPresenterMembers =
        HotVideoPresenterMembersInjector.create(MembersInjectors.noOp(), resourceListModelProvider);

    this.hotVideoModelProvider = ModelFactory.create(MembersInjectors.noOp());

    this.hotVideoPresenterProvider =
        HotVideoPresenterFactory.create(hotVideoPresenterMembers, hotVideoModelProvider);

    this.hotVideoInjector =
        HotVideoFragmentMembersInjector.create(MembersInjectors.noOp(), hotVideoPresenterProvider);

    this.followUserModelProvider = FollowUserModelFactory.create(MembersInjectors.noOp());

    // This is the player-package SearchPresenterMembersInjector, filling CachedSearchPresenter
    // from the follow-user model. The resulting presenter is consumed by TdVideoFragment.
    this.cachedSearchPresenterMembers =
        SearchPresenterMembersInjector.create(MembersInjectors.noOp(), followUserModelProvider);

    this.resourceSearchModelProvider = ResourceSearchModelFactory.create(MembersInjectors.noOp());

    this.cachedSearchPresenterProvider =
        SearchPresenterFactory.create(cachedSearchPresenterMembers, resourceSearchModelProvider);

    this.tdVideoInjector =
        TdVideoFragmentMembersInjector.create(
            MembersInjectors.noOp(), cachedSearchPresenterProvider);

    this.searchResourceRemoteProvider = SearchResourceRemoteFactory.create(MembersInjectors.noOp());

    this.hotResourceRemoteProvider = HotResourceRemoteFactory.create(MembersInjectors.noOp());

    // Fully qualified because the imported SearchModelFactory name already refers to the
    // resource-package class. This one yields the player-package SearchModel.
    this.playerSearchModelProvider =
        com.evsatix.player.player.models.impl.SearchModelFactory.create(MembersInjectors.noOp());

    // Four providers fill UserSpacePresenter's members. searchResourceRemoteProvider also goes to
    // the factory below, and resourceListModelProvider is the same object given to the hot-user
    // and hot-video presenters.
    this.userSpacePresenterMembers =
        UserSpacePresenterMembersInjector.create(
            MembersInjectors.noOp(),
            searchResourceRemoteProvider,
            hotResourceRemoteProvider,
            resourceListModelProvider,
            playerSearchModelProvider);

    this.userSpacePresenterProvider =
        UserSpacePresenterFactory.create(userSpacePresenterMembers, searchResourceRemoteProvider);

    this.userStationInjector =
        UserStationFragmentMembersInjector.create(
            MembersInjectors.noOp(), userSpacePresenterProvider);
  }

  /**
   * MainFragment has no injector field; a no-op injector is applied, so its fields are left
   * untouched.
   */
  @Override
  public void inject(MainFragment mainFragment) {
    MembersInjectors.noOp().injectMembers(mainFragment);
  }

  /**
   * Each remaining overload forwards to the injector built for that fragment type. All of these
   * fields are assigned in the constructor, so none is null once build has returned.
   */
  @Override
  public void inject(SearchFragment fragment) {
    searchInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CenterFragment fragment) {
    centerInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DownLoadedFragment fragment) {
    downloadedInjector.injectMembers(fragment);
  }

  /**
   * The fragment receives a DownloadingPresenter provider by way of downloadingInjector.
   */
  @Override
  public void inject(DownLoadingFragment fragment) {
    downloadingInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ShareMainFragment fragment) {
    shareMainInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ShareAppsFragment fragment) {
    shareAppsInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ShareVideosFragment fragment) {
    shareVideosInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ShareMusicsFragment fragment) {
    shareMusicsInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ShareImagesFragment fragment) {
    shareImagesInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ShareContactsFragment fragment) {
    shareContactsInjector.injectMembers(fragment);
  }

  /**
   * Routed through shareContactsFragmentInjector, which was built by
   * ShareWordsFragmentMembersInjector.
   */
  @Override
  public void inject(ShareWordsFragment fragment) {
    shareContactsFragmentInjector.injectMembers(fragment);
  }

  /**
   * This routes through downloadAllInjector, which holds the DownloadedListPresenter provider, not
   * downloadAllPresenter.
   */
  @Override
  public void inject(DownLoadAllFragment fragment) {
    downloadAllInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WebNaviFragment fragment) {
    webNaviInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HotUserFragment fragment) {
    hotUserInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PlayListFragment fragment) {
    playListInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HotVideoFragment fragment) {
    hotVideoInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TdVideoFragment fragment) {
    tdVideoInjector.injectMembers(fragment);
  }

  @Override
  public void inject(UserStationFragment fragment) {
    userStationInjector.injectMembers(fragment);
  }

  /**
   * Collects the two optional modules before the component is constructed. The constructor
   * receives the builder itself.
   */
  public static final class Builder {
    private ActivityModule fragmentModuleField;

    private NetworkModule applicationModuleField;

    private Builder() {}

    /**
     * Missing modules are replaced with new default instances, so build has no failure path of its
     * own. Each call constructs a fresh component, and repeated calls on one builder reuse the
     * same module objects.
     */
    public FragmentComponent build() {
      if (fragmentModuleField == null) {
        this.fragmentModuleField = new ActivityModule();
      }
      if (applicationModuleField == null) {
        this.applicationModuleField = new NetworkModule();
      }
      return new DaggerFragmentComponent(this);
    }
    /**
     * A null module is rejected with a NullPointerException naming the parameter, so a module
     * cannot be cleared once set. A later call replaces an earlier one.
     */
    public Builder activityModule(ActivityModule activityModule){
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.fragmentModuleField = activityModule;
      return this;
    }
    /**
     * Same null rule as activityModule. The module is stored in applicationModuleField.
     */
    public Builder networkModule(NetworkModule networkModule) {
      if (networkModule == null) {
        throw new NullPointerException("networkModule");
      }
      this.applicationModuleField = networkModule;
      return this;
    }
  }
}
