/*
 * Builds the object graph that fills the injected fields of the app's screens, and keeps it for
 * the component's lifetime. The private constructor runs four initialization passes. Each pass
 * creates model providers first, then presenter providers and presenter member injectors that
 * consume them, and finally one members injector per screen. Each inject method only hands the
 * given activity to its stored injector, so a caller gets a component from Builder or create and
 * then calls inject from the screen. Later passes read provider fields assigned in earlier ones,
 * so the passes and the lines inside them must keep their order, or a null field would be wired
 * in.
 */
package com.evsatix.player.di.component;

import com.evsatix.player.MainActivity;
import com.evsatix.player.MainActivityMembersInjector;
import com.evsatix.player.account.model.impl.AccountInfoModel;
import com.evsatix.player.account.model.impl.AccountInfoModelFactory;
import com.evsatix.player.account.model.impl.AccountUserModel;
import com.evsatix.player.account.model.impl.AccountUserModelFactory;
import com.evsatix.player.account.model.impl.AvatarUploadModel;
import com.evsatix.player.account.model.impl.AvatarUploadModelFactory;
import com.evsatix.player.account.model.impl.BindModel;
import com.evsatix.player.account.model.impl.BindModelFactory;
import com.evsatix.player.account.model.impl.CodeSendModel;
import com.evsatix.player.account.model.impl.CodeSendModelFactory;
import com.evsatix.player.account.model.impl.MessageListModel;
import com.evsatix.player.account.model.impl.MessageListModelFactory;
import com.evsatix.player.account.model.impl.PasswordModel;
import com.evsatix.player.account.model.impl.PasswordModelFactory;
import com.evsatix.player.account.model.impl.PhoneLoginModel;
import com.evsatix.player.account.model.impl.PhoneLoginModelFactory;
import com.evsatix.player.account.model.impl.RegisterModel;
import com.evsatix.player.account.model.impl.RegisterModelFactory;
import com.evsatix.player.account.model.impl.ResetPasswordModel;
import com.evsatix.player.account.model.impl.ResetPasswordModelFactory;
import com.evsatix.player.account.model.impl.VerifyPhoneModel;
import com.evsatix.player.account.model.impl.VerifyPhoneModelFactory;
import com.evsatix.player.account.presenter.AccountInfoPresenter;
import com.evsatix.player.account.presenter.AccountInfoPresenter2;
import com.evsatix.player.account.presenter.AccountInfoPresenterFactory;
import com.evsatix.player.account.presenter.AccountInfoPresenterFactory2;
import com.evsatix.player.account.presenter.AccountUserPresenter;
import com.evsatix.player.account.presenter.AvatarUploadPresenter;
import com.evsatix.player.account.presenter.AvatarUploadPresenterFactory;
import com.evsatix.player.account.presenter.BindPresenter;
import com.evsatix.player.account.presenter.BindPresenter2;
import com.evsatix.player.account.presenter.BindPresenterFactory;
import com.evsatix.player.account.presenter.BindPresenterFactory2;
import com.evsatix.player.account.presenter.CodeSendPresenter;
import com.evsatix.player.account.presenter.CodeSendPresenterFactory;
import com.evsatix.player.account.presenter.DownloadListPresenter;
import com.evsatix.player.account.presenter.DownloadListPresenterFactory;
import com.evsatix.player.account.presenter.MessageListPresenter;
import com.evsatix.player.account.presenter.MessageListPresenterFactory;
import com.evsatix.player.account.presenter.PhoneLoginPresenter;
import com.evsatix.player.account.presenter.PhoneLoginPresenterFactory;
import com.evsatix.player.account.presenter.RegisterPresenter;
import com.evsatix.player.account.presenter.ResetPasswordPresenter;
import com.evsatix.player.account.presenter.ResetPasswordPresenterFactory;
import com.evsatix.player.account.presenter.SmsPresenterFactory;
import com.evsatix.player.account.presenter.UpdatePresenter;
import com.evsatix.player.account.presenter.UpdatePresenterFactory;
import com.evsatix.player.account.presenter.VerifyPhonePresenter;
import com.evsatix.player.account.presenter.VerifyPhonePresenterFactory;
import com.evsatix.player.account.presenter.VerifyPhonePresenterFactory2;
import com.evsatix.player.account.views.impl.activity.ChangeGenderActivity;
import com.evsatix.player.account.views.impl.activity.ChangeGenderActivityMembersInjector;
import com.evsatix.player.account.views.impl.activity.ChangeInfoActivity;
import com.evsatix.player.account.views.impl.activity.ChangeInfoActivityMembersInjector;
import com.evsatix.player.account.views.impl.activity.ChangeNickActivity;
import com.evsatix.player.account.views.impl.activity.ChangeNickActivityMembersInjector;
import com.evsatix.player.account.views.impl.activity.ChoiceAreaCodeActivity;
import com.evsatix.player.account.views.impl.activity.ChoiceAreaCodeActivityMembersInjector;
import com.evsatix.player.account.views.impl.activity.FeedBackActivity;
import com.evsatix.player.account.views.impl.activity.FeedBackActivityMembersInjector;
import com.evsatix.player.account.views.impl.activity.ForgetPasswordActivity;
import com.evsatix.player.account.views.impl.activity.ForgetPasswordActivityMembersInjector;
import com.evsatix.player.account.views.impl.activity.ForgetPasswordCodeActivity;
import com.evsatix.player.account.views.impl.activity.ForgetPasswordCodeActivityMembersInjector;
import com.evsatix.player.account.views.impl.activity.IInternaLoginActivity;
import com.evsatix.player.account.views.impl.activity.IInternaLoginActivityMembersInjector;
import com.evsatix.player.account.views.impl.activity.LoginMainActivity;
import com.evsatix.player.account.views.impl.activity.LoginMainActivity_MembersInjector;
import com.evsatix.player.account.views.impl.activity.PhoneChangeActivity;
import com.evsatix.player.account.views.impl.activity.PhoneChangeActivity_MembersInjector;
import com.evsatix.player.account.views.impl.activity.PhoneLoginActivity;
import com.evsatix.player.account.views.impl.activity.PhoneLoginActivity_MembersInjector;
import com.evsatix.player.account.views.impl.activity.PhoneRegisterActivity;
import com.evsatix.player.account.views.impl.activity.PhoneRegisterActivity_MembersInjector;
import com.evsatix.player.account.views.impl.activity.RegisterCodeActivity;
import com.evsatix.player.account.views.impl.activity.RegisterCodeActivity_MembersInjector;
import com.evsatix.player.account.views.impl.activity.SplashActivity;
import com.evsatix.player.account.views.impl.activity.SplashActivity_MembersInjector;
import com.evsatix.player.account.views.impl.activity.UserBasicInfoActivity;
import com.evsatix.player.account.views.impl.activity.UserBasicInfoActivityMembersInjector;
import com.evsatix.player.base.presenter.impl.BasePresenter;
import com.evsatix.player.base.presenter.impl.BasePresenterMembersInjector;
import com.evsatix.player.module.NetworkModule;
import com.evsatix.player.module.ProviderModule;
import com.evsatix.player.own.models.DownloadListModel;
import com.evsatix.player.own.models.SignedUrlModel;
import com.evsatix.player.own.models.impl.DownloadTasksModel;
import com.evsatix.player.own.models.impl.DownloadTasksModelFactory;
import com.evsatix.player.own.models.impl.FollowUserModel;
import com.evsatix.player.own.models.impl.FollowUserModelFactory;
import com.evsatix.player.own.models.impl.FollowingModelFactory;
import com.evsatix.player.own.models.impl.HotUsersModel;
import com.evsatix.player.own.models.impl.PasswordCheckModel;
import com.evsatix.player.own.models.impl.PasswordCheckModelFactory;
import com.evsatix.player.own.models.impl.PasswordSaveModel;
import com.evsatix.player.own.models.impl.PasswordSaveModelFactory;
import com.evsatix.player.own.models.impl.PlaceholderModel;
import com.evsatix.player.own.models.impl.PlaceholderModelFactory;
import com.evsatix.player.own.models.impl.PlayFolderModelImpl;
import com.evsatix.player.own.models.impl.ReceivedListRepository;
import com.evsatix.player.own.models.impl.ResultModelFactory;
import com.evsatix.player.own.models.impl.ResultModelImpl;
import com.evsatix.player.own.models.impl.SignedUrlModelFactory;
import com.evsatix.player.own.models.impl.SingletonModelFactory;
import com.evsatix.player.own.presenter.ConfigPresenter;
import com.evsatix.player.own.presenter.ConfigPresenterFactory;
import com.evsatix.player.own.presenter.DownloadCountMembersInjector;
import com.evsatix.player.own.presenter.DownloadCountPresenter;
import com.evsatix.player.own.presenter.DownloadCountPresenterFactory;
import com.evsatix.player.own.presenter.DownloadedListPresenter;
import com.evsatix.player.own.presenter.DownloadedListPresenterFactory;
import com.evsatix.player.own.presenter.FollowedUsersPresenter;
import com.evsatix.player.own.presenter.FollowedUsersPresenterFactory;
import com.evsatix.player.own.presenter.PasswordChangePresenter;
import com.evsatix.player.own.presenter.PasswordChangePresenterFactory;
import com.evsatix.player.own.presenter.PasswordPresenter;
import com.evsatix.player.own.presenter.PasswordPresenterFactory;
import com.evsatix.player.own.presenter.PrivateFolderMembersInjector;
import com.evsatix.player.own.presenter.PrivateFolderPresenter;
import com.evsatix.player.own.presenter.PrivateFolderPresenterFactory;
import com.evsatix.player.own.presenter.ReceivedListPresenter;
import com.evsatix.player.own.presenter.ReceivedListPresenterFactory;
import com.evsatix.player.own.presenter.VersionPresenter;
import com.evsatix.player.own.presenter.VersionPresenterFactory;
import com.evsatix.player.own.views.DownloadTaskView;
import com.evsatix.player.own.views.impl.activity.AboutUsActivity;
import com.evsatix.player.own.views.impl.activity.DownLoadDeleteTaskActivity;
import com.evsatix.player.own.views.impl.activity.DownLoadDeleteTaskActivityMembersInjector;
import com.evsatix.player.own.views.impl.activity.DownLoadMainActivity;
import com.evsatix.player.own.views.impl.activity.DownLoadMainActivityMembersInjector;
import com.evsatix.player.own.views.impl.activity.DownloadSettingActivity;
import com.evsatix.player.own.views.impl.activity.DownloadSettingInjector;
import com.evsatix.player.own.views.impl.activity.DownloadSettingCoreNumActivity;
import com.evsatix.player.own.views.impl.activity.DownloadSettingCoreNumActivityMembersInjector;
import com.evsatix.player.own.views.impl.activity.FollowedUsersActivity;
import com.evsatix.player.own.views.impl.activity.FollowedUsersActivityMembersInjector;
import com.evsatix.player.own.views.impl.activity.LanguageSettingActivity;
import com.evsatix.player.own.views.impl.activity.NotifiSettingActivity;
import com.evsatix.player.own.views.impl.activity.PrivateScopeActivity;
import com.evsatix.player.own.views.impl.activity.PrivateScopeActivityMembersInjector;
import com.evsatix.player.own.views.impl.activity.PrivateScopePasswordActivity;
import com.evsatix.player.own.views.impl.activity.PrivateScopePasswordActivityMembersInjector;
import com.evsatix.player.own.views.impl.activity.PrivateScopeSettingActivity;
import com.evsatix.player.own.views.impl.activity.PrivateScopeSettingActivityMembersInjector;
import com.evsatix.player.own.views.impl.activity.SettingMainActivity;
import com.evsatix.player.own.views.impl.activity.SettingMainActivityMembersInjector;
import com.evsatix.player.own.views.impl.activity.StorageSettingActivity;
import com.evsatix.player.own.views.impl.activity.TransferSettingActivity;
import com.evsatix.player.player.models.impl.DeviceModelImpl;
import com.evsatix.player.player.models.impl.DeviceModelImplFactory;
import com.evsatix.player.player.models.impl.FolderModelFactory;
import com.evsatix.player.player.models.impl.FolderModelImpl;
import com.evsatix.player.player.models.impl.FolderModelMembersInjector;
import com.evsatix.player.player.models.impl.FolderScanModel;
import com.evsatix.player.player.models.impl.FolderScanModelFactory;
import com.evsatix.player.player.models.impl.PlayFolderModel;
import com.evsatix.player.player.models.impl.PlayFolderModelFactory2;
import com.evsatix.player.player.models.impl.SearchModel;
import com.evsatix.player.player.models.impl.SearchModelFactory;
import com.evsatix.player.player.models.impl.SplashScreenModel;
import com.evsatix.player.player.models.impl.SplashScreenModelFactory;
import com.evsatix.player.player.presenter.FolderListPresenter2;
import com.evsatix.player.player.presenter.FolderListPresenterFactory2;
import com.evsatix.player.player.presenter.FollowPresenterFactory;
import com.evsatix.player.player.presenter.FollowPresenterMembersInjector;
import com.evsatix.player.player.presenter.MovePresenterFactory;
import com.evsatix.player.player.presenter.MovePresenterMembersInjector;
import com.evsatix.player.player.presenter.PlayFolderInfoPresenter;
import com.evsatix.player.player.presenter.PlayFolderInfoPresenterFactory;
import com.evsatix.player.player.presenter.PlayFolderManagePresenter;
import com.evsatix.player.player.presenter.PlayFolderPresenter;
import com.evsatix.player.player.presenter.PlayFolderPresenterFactory;
import com.evsatix.player.player.presenter.PlayFolderPresenterMembersInjector;
import com.evsatix.player.player.presenter.SearchPresenter;
import com.evsatix.player.player.presenter.SplashPresenter;
import com.evsatix.player.player.presenter.SplashPresenterFactory;
import com.evsatix.player.player.views.impl.activity.AllVideoActivity;
import com.evsatix.player.player.views.impl.activity.AllVideoActivityMembersInjector;
import com.evsatix.player.player.views.impl.activity.GuideActivity;
import com.evsatix.player.player.views.impl.activity.HotVideoDetailsActivity;
import com.evsatix.player.player.views.impl.activity.HotVideoDetailsActivity_MembersInjector;
import com.evsatix.player.player.views.impl.activity.MoveActivity;
import com.evsatix.player.player.views.impl.activity.MoveActivity_MembersInjector;
import com.evsatix.player.player.views.impl.activity.PlayListActivity;
import com.evsatix.player.player.views.impl.activity.PlayListActivity_MembersInjector;
import com.evsatix.player.player.views.impl.activity.PlayListDetailActivity;
import com.evsatix.player.player.views.impl.activity.PlayListDetailActivity_MembersInjector;
import com.evsatix.player.player.views.impl.activity.PlayerMainActivity;
import com.evsatix.player.player.views.impl.activity.PlayerMainActivityMembersInjector;
import com.evsatix.player.player.views.impl.activity.PremissionSettingActivity;
import com.evsatix.player.player.views.impl.activity.WelcomeActivity;
import com.evsatix.player.player.views.impl.activity.WelcomeActivityMembersInjector;
import com.evsatix.player.resource.model.impl.HotResourceRemote;
import com.evsatix.player.resource.model.impl.HotResourceRemoteFactory;
import com.evsatix.player.resource.model.impl.ResourceListModelFactory;
import com.evsatix.player.resource.model.impl.ResourceListModelImpl;
import com.evsatix.player.resource.model.impl.SearchModelImpl;
import com.evsatix.player.resource.model.impl.SearchResourceRemote;
import com.evsatix.player.resource.model.impl.SearchResourceRemoteFactory;
import com.evsatix.player.resource.model.impl.SearchWebModelFactory;
import com.evsatix.player.resource.model.impl.SearchWebModelImpl;
import com.evsatix.player.resource.presenter.SearchPresenter2;
import com.evsatix.player.resource.presenter.SearchPresenterFactory;
import com.evsatix.player.resource.presenter.SearchPresenterMembersInjector;
import com.evsatix.player.resource.presenter.SearchPresenter_Factory;
import com.evsatix.player.resource.presenter.SearchPresenter_MembersInjector;
import com.evsatix.player.resource.presenter.SearchVideoPresenter;
import com.evsatix.player.resource.presenter.UserSpacePresenter;
import com.evsatix.player.resource.presenter.UserSpacePresenterFactory;
import com.evsatix.player.resource.presenter.UserSpacePresenterMembersInjector;
import com.evsatix.player.resource.views.impl.activity.SearchResultActivity;
import com.evsatix.player.resource.views.impl.activity.SearchResultActivityMembersInjector;
import com.evsatix.player.resource.views.impl.activity.UserSpaceActivity;
import com.evsatix.player.resource.views.impl.activity.UserSpaceActivityMembersInjector;
import com.evsatix.player.resource.views.impl.activity.UserSpaceDetailActivity;
import com.evsatix.player.resource.views.impl.activity.UserSpaceDetailMembersInjector;
import com.evsatix.player.share.models.core.DataLoaderFactory;
import com.evsatix.player.share.models.core.ModelInjectFactory;
import com.evsatix.player.share.models.core.ReceiveTaskModelImpl_Factory;
import com.evsatix.player.share.models.core.ReceiveTaskRepository;
import com.evsatix.player.share.models.core.ReceiveTaskRepositoryFactory;
import com.evsatix.player.share.models.core.SendTaskRepository;
import com.evsatix.player.share.models.core.SendTaskRepositoryFactory;
import com.evsatix.player.share.models.core.ShareAccountModelImpl;
import com.evsatix.player.share.models.core.ShareAccountModelImpl_Factory;
import com.evsatix.player.share.models.core.ShareContentFactory;
import com.evsatix.player.share.models.core.ShareDeviceModelImpl;
import com.evsatix.player.share.models.core.ShareDeviceModelImpl_Factory;
import com.evsatix.player.share.models.core.ShareFileModelImpl;
import com.evsatix.player.share.models.core.ShareFileModelImpl_Factory;
import com.evsatix.player.share.models.core.ShareFolderModel;
import com.evsatix.player.share.models.core.ShareFolderModelFactory;
import com.evsatix.player.share.models.core.ShareFolderModelImpl;
import com.evsatix.player.share.models.core.ShareHistoryModel;
import com.evsatix.player.share.models.core.ShareHistoryModelImpl;
import com.evsatix.player.share.models.core.ShareHistoryModelImpl_Factory;
import com.evsatix.player.share.models.core.ShareModelImpl;
import com.evsatix.player.share.models.core.ShareRecentModel;
import com.evsatix.player.share.models.core.ShareRecentModelFactory;
import com.evsatix.player.share.models.core.ShareSearchModelImpl;
import com.evsatix.player.share.models.core.ShareSearchModelImpl_Factory;
import com.evsatix.player.share.models.core.ShareServerModelImpl;
import com.evsatix.player.share.models.core.ShareTransferModel;
import com.evsatix.player.share.models.core.ShareTransferModelFactory;
import com.evsatix.player.share.models.core.ShareUserModelImpl;
import com.evsatix.player.share.models.core.ShareUserModelImpl_Factory;
import com.evsatix.player.share.presenters.DeviceMessagePresenterFactory;
import com.evsatix.player.share.presenters.DevicePresenter;
import com.evsatix.player.share.presenters.DevicePresenterFactory;
import com.evsatix.player.share.presenters.DevicePresenterMembersInjector;
import com.evsatix.player.share.presenters.NeighborPresenter;
import com.evsatix.player.share.presenters.NeighborPresenter2;
import com.evsatix.player.share.presenters.NeighborPresenterFactory;
import com.evsatix.player.share.presenters.NeighborPresenter_Factory;
import com.evsatix.player.share.presenters.ReceiveTaskPresenter;
import com.evsatix.player.share.presenters.ReceiveTaskPresenterFactory;
import com.evsatix.player.share.presenters.SendFilePresenter;
import com.evsatix.player.share.presenters.SendFilePresenter_Factory;
import com.evsatix.player.share.presenters.SendFilePresenter_MembersInjector;
import com.evsatix.player.share.presenters.SendFilesMembersInjector;
import com.evsatix.player.share.presenters.SendFilesPresenter;
import com.evsatix.player.share.presenters.SendFilesPresenter2;
import com.evsatix.player.share.presenters.SendFilesPresenterFactory;
import com.evsatix.player.share.presenters.SendListPresenter;
import com.evsatix.player.share.presenters.SendTaskPresenter;
import com.evsatix.player.share.presenters.SendTaskPresenterFactory;
import com.evsatix.player.share.presenters.ShareDetailPresenter;
import com.evsatix.player.share.presenters.ShareDetailPresenterFactory;
import com.evsatix.player.share.presenters.ShareFilesPresenter;
import com.evsatix.player.share.presenters.ShareFilesPresenterFactory;
import com.evsatix.player.share.presenters.ShareFoldersPresenter;
import com.evsatix.player.share.presenters.ShareFoldersPresenterFactory;
import com.evsatix.player.share.presenters.ShareListPresenterFactory;
import com.evsatix.player.share.presenters.SharedFilesPresenter;
import com.evsatix.player.share.presenters.SharedFilesPresenterFactory;
import com.evsatix.player.share.presenters.SharedHistoryPresenter;
import com.evsatix.player.share.presenters.SharedHistoryPresenterFactory;
import com.evsatix.player.share.views.impl.activity.PrivatePasswordActivityMembersInjector;
import com.evsatix.player.share.views.impl.activity.PrivateVideoActivityMembersInjector;
import com.evsatix.player.share.views.impl.activity.ReceivedAppsActivity;
import com.evsatix.player.share.views.impl.activity.ReceivedAppsInjector;
import com.evsatix.player.share.views.impl.activity.ReceivedImagesActivity;
import com.evsatix.player.share.views.impl.activity.ReceivedImagesActivityMembersInjector;
import com.evsatix.player.share.views.impl.activity.ReceivedMusicsActivity;
import com.evsatix.player.share.views.impl.activity.ReceivedMusicsActivityMembersInjector;
import com.evsatix.player.share.views.impl.activity.ReceivedVideosActivity;
import com.evsatix.player.share.views.impl.activity.ReceivedVideosActivityMembersInjector;
import com.evsatix.player.share.views.impl.activity.ShareFileActivityNew;
import com.evsatix.player.share.views.impl.activity.ShareFileActivityNewInjector;
import com.evsatix.player.share.views.impl.activity.ShareHelpActivity;
import com.evsatix.player.share.views.impl.activity.ShareHelpActivityInjector;
import com.evsatix.player.share.views.impl.activity.ShareHistoryActivity;
import com.evsatix.player.share.views.impl.activity.ShareHistoryActivityInjector;
import com.evsatix.player.share.views.impl.activity.ShareNoLinkActivity;
import com.evsatix.player.share.views.impl.activity.ShareNoLinkActivityInjector;
import com.evsatix.player.share.views.impl.activity.SharePrivatePasswordAcitivty;
import com.evsatix.player.share.views.impl.activity.SharePrivateVideoActivity;
import com.evsatix.player.share.views.impl.activity.ShareReceivedActivityNew;
import com.evsatix.player.share.views.impl.activity.ShareReceivedMembersInjector;
import com.evsatix.player.share.views.impl.activity.ShareSelectImagesActivity;
import com.evsatix.player.share.views.impl.activity.ShareSelectImagesMembersInjector;
import com.evsatix.player.share.views.impl.activity.ShareSelectVideosActivity;
import com.evsatix.player.share.views.impl.activity.ShareSelectVideosMembersInjector;
import com.evsatix.player.share.views.impl.activity.ShareSendActivityInjector;
import com.evsatix.player.share.views.impl.activity.ShareSendActivityNew;
import com.evsatix.player.share.views.impl.activity.ShareWaitReceiveActivity;
import com.evsatix.player.share.views.impl.activity.ShareWaitReceiveInjector;
import com.evsatix.player.share.views.impl.activity.ShareWaitSendActivity;
import com.evsatix.player.share.views.impl.activity.ShareWaitSendActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implements ActivityComponent with one private field per provider or members injector. Every
 * field is assigned only inside the four initialize methods and is only read afterwards by other
 * initializers or by the inject overloads. Field names do not always match their declared types,
 * so go by the type and by the factory that builds it in the initializers.
 */
public final class DaggerAppComponent implements ActivityComponent {
    /**
     * Remote search-resource source. It feeds the user-space presenter twice: through that
     * presenter's members injector and as the argument to its factory.
     */
    private Provider<SearchResourceRemote> searchResourceRemoteProvider;
    /**
     * Remote hot-resource source. It is read by the user-space presenter injector in the first
     * pass and by the search-video presenter factory in the last pass.
     */
    private Provider<HotResourceRemote> hotResourceRemoteProvider;
    /**
     * Resource list model provider, shared by the user-space presenter injector and the
     * hot-video-details presenter injector.
     */
    private Provider<ResourceListModelImpl> resourceListModelProvider;
    /**
     * Provider of the player-package SearchModel, which is distinct from the resource-package
     * SearchModelImpl below. It is shared by the user-space, search-video and hot-video-details
     * presenter injectors and by the hot-video-details presenter factory, so a change here reaches
     * all three screens.
     */
    private Provider<SearchModel> searchModelProvider;
    private MembersInjector<UserSpacePresenter> userSpacePresenterMembersInjector;
    /**
     * The one user-space presenter provider serves two screens: AllVideoActivity in the first pass
     * and UserSpaceActivity in the last pass.
     */
    private Provider<UserSpacePresenter> userSpacePresenterProvider;
    private MembersInjector<AllVideoActivity> allVideoActivityMembersInjector;
    /**
     * Folder scan model provider. It is read by the folder model injector, the move presenter
     * injector and the play-list-detail presenter factory.
     */
    private Provider<FolderScanModel> folderScanModelProvider;
    private MembersInjector<FolderModelImpl> folderModelMembersInjector;
    /**
     * Player-package folder model provider. It is read by the folder list presenter, the private
     * folder injector, the move injector and the play-list-detail injector, which makes it the
     * most widely shared model here.
     */
    private Provider<FolderModelImpl> folderModelProvider;
    private Provider<FolderListPresenter2> folderListPresenterProvider;
    private MembersInjector<PlayListActivity> playListActivityMembersInjector;
    /**
     * Account info model, shared by the internal-login presenter and the splash-screen account
     * presenter.
     */
    private Provider<AccountInfoModel> accountInfoModelProvider;
    /**
     * Holds AccountInfoPresenter2, built by AccountInfoPresenterFactory2, for
     * IInternaLoginActivity.
     */
    private Provider<AccountInfoPresenter2> internalLoginPresenterProvider;
    private MembersInjector<IInternaLoginActivity> internaLoginActivityMembersInjector;
    /**
     * Download tasks model, used by both the download-count presenter injector and the
     * downloaded-list presenter factory.
     */
    private Provider<DownloadTasksModel> downloadTasksModelProvider;
    private MembersInjector<DownloadCountPresenter> downloadCountPresenterMembersInjector;
    /**
     * Follow-user model, read by the download-count presenter factory and by the search-result and
     * hot-video-details presenter injectors.
     */
    private Provider<FollowUserModel> followUserModelProvider;
    private Provider<DownloadCountPresenter> downloadCountPresenterProvider;
    private MembersInjector<DownLoadMainActivity> downloadMainActivityMembersInjector;
    /**
     * Result model, read by the version presenter in the first pass and by the download-list
     * presenter factory in the second pass.
     */
    private Provider<ResultModelImpl> resultModelProvider;
    private Provider<VersionPresenter> versionPresenterProvider;
    private MembersInjector<SettingMainActivity> settingMainActivityMembersInjector;
    private Provider<DeviceModelImpl> deviceModelProvider;
    private Provider<PlayFolderInfoPresenter> playFolderInfoPresenterProvider;
    private MembersInjector<PrivateFolderPresenter> privateFolderPresenterMembersInjector;
    /**
     * Provider of PlayFolderModelImpl, built by the own-package FolderModelFactory. The private
     * folder presenter factory reads it, and so does the last pass's send-files presenter
     * injector.
     */
    private Provider<PlayFolderModelImpl> folderModelImplProvider;
    /**
     * One private folder presenter provider serves both PlayerMainActivity and
     * PrivateScopeActivity.
     */
    private Provider<PrivateFolderPresenter> privateFolderPresenterProvider;
    private MembersInjector<PlayerMainActivity> playerMainActivityMembersInjector;
    private Provider<PlaceholderModel> placeholderModelProvider;
    private Provider<ConfigPresenter> configPresenterProvider;
    private MembersInjector<DownloadSettingActivity> downloadSettingActivityMembersInjector;
    /**
     * Password-save model, read by the password-change presenter and by the device presenter
     * injector in the last pass.
     */
    private Provider<PasswordSaveModel> passwordSaveModelProvider;
    private Provider<PasswordChangePresenter> passwordChangePresenterProvider;
    private MembersInjector<PrivateScopeSettingActivity> privateScopeSettingActivityMembersInjector;
    private MembersInjector<PrivateScopeActivity> privateScopeActivityMembersInjector;
    /**
     * Password-check model, read by the own-package password presenter and by the device presenter
     * injector in the last pass.
     */
    private Provider<PasswordCheckModel> passwordCheckModelProvider;
    private Provider<PasswordPresenter> passwordPresenterProvider;
    private MembersInjector<PrivateScopePasswordActivity> privateScopePasswordActivityMembersInjector;
    /**
     * Received-list repository, built by SingletonModelFactory.
     */
    private Provider<ReceivedListRepository> receivedListRepositoryProvider;
    private Provider<ReceivedListPresenter> receivedListPresenterProvider;
    private MembersInjector<DownloadSettingCoreNumActivity> downloadSettingCoreNumActivityMembersInjector;
    /**
     * Signed-URL model, the only provider handed to both BasePresenter members injectors built
     * here.
     */
    private Provider<SignedUrlModel> signedUrlModelProvider;
    /**
     * Members injector typed for DownloadListPresenter but built from the BasePresenter injector,
     * so it fills what that base injector fills.
     */
    private MembersInjector<DownloadListPresenter> mainPresenterMembersInjector;
    private Provider<DownloadListPresenter> mainPresenterProvider;
    private MembersInjector<MainActivity> mainActivityMembersInjector;
    private Provider<SplashScreenModel> splashScreenModelProvider;
    private Provider<SplashPresenter> splashPresenterProvider;
    private MembersInjector<WelcomeActivity> welcomeActivityMembersInjector;
    /**
     * Bind model provider, shared by two presenter types: BindPresenter2 for the login main screen
     * and BindPresenter for the phone login screen.
     */
    private Provider<BindModel> bindModelProvider;
    private Provider<BindPresenter2> loginMainPresenterProvider;
    private MembersInjector<LoginMainActivity> loginMainActivityMembersInjector;
    private Provider<BindPresenter> phoneLoginPresenterProvider;
    private MembersInjector<PhoneLoginActivity> phoneLoginActivityMembersInjector;
    /**
     * Despite the field name, this holds the phone-login model. It is consumed by
     * PhoneLoginPresenter, which in turn serves PhoneRegisterActivity.
     */
    private Provider<PhoneLoginModel> phoneRegisterModelProvider;
    private Provider<PhoneLoginPresenter> phoneRegisterPresenterProvider;
    private MembersInjector<PhoneRegisterActivity> phoneRegisterActivityMembersInjector;
    private Provider<CodeSendModel> registerCodeModelProvider;
    private Provider<CodeSendPresenter> registerCodePresenterProvider;
    private MembersInjector<RegisterCodeActivity> registerCodeActivityMembersInjector;
    /**
     * Account-user model and presenter pair used by PhoneChangeActivity; the presenter comes from
     * VerifyPhonePresenterFactory.
     */
    private Provider<AccountUserModel> phoneChangeModelProvider;
    private Provider<AccountUserPresenter> phoneChangePresenterProvider;
    private MembersInjector<PhoneChangeActivity> phoneChangeActivityMembersInjector;
    /**
     * Message-list model and presenter pair that serves ChoiceAreaCodeActivity.
     */
    private Provider<MessageListModel> areaCodeModelProvider;
    private Provider<MessageListPresenter> areaCodePresenterProvider;
    private MembersInjector<ChoiceAreaCodeActivity> choiceAreaCodeActivityMembersInjector;
    /**
     * Register model and RegisterPresenter pair, made by SmsPresenterFactory, for
     * ForgetPasswordCodeActivity.
     */
    private Provider<RegisterModel> forgetPasswordCodeModelProvider;
    private Provider<RegisterPresenter> forgetPasswordCodePresenterProvider;
    private MembersInjector<ForgetPasswordCodeActivity> forgetPasswordCodeActivityMembersInjector;
    /**
     * Verify-phone model and presenter pair, made by VerifyPhonePresenterFactory2, for
     * ForgetPasswordActivity.
     */
    private Provider<VerifyPhoneModel> forgetPasswordModelProvider;
    private Provider<VerifyPhonePresenter> verifyPhonePresenterProvider;
    private MembersInjector<ForgetPasswordActivity> forgetPasswordActivityMembersInjector;
    private Provider<AccountInfoPresenter> accountSplashPresenterProvider;
    private MembersInjector<SplashActivity> splashActivityMembersInjector;
    /**
     * Avatar-upload model, shared by the avatar-upload presenter and the update presenter for
     * ChangeInfoActivity.
     */
    private Provider<AvatarUploadModel> userBasicInfoModelProvider;
    private Provider<AvatarUploadPresenter> userBasicInfoPresenterProvider;
    private MembersInjector<UserBasicInfoActivity> userBasicInfoActivityMembersInjector;
    /**
     * PlayFolderPresenter wiring for MoveActivity. Its injector takes the folder and scan models,
     * while its factory takes the PlayFolderModel from PlayFolderModelFactory2.
     */
    private MembersInjector<PlayFolderPresenter> movePresenterMembersInjector;
    private Provider<PlayFolderModel> moveModelProvider;
    private Provider<PlayFolderPresenter> movePresenterProvider;
    private MembersInjector<MoveActivity> moveActivityMembersInjector;
    /**
     * PlayFolderManagePresenter wiring for PlayListDetailActivity.
     */
    private MembersInjector<PlayFolderManagePresenter> playListDetailPresenterMembersInjector;
    private Provider<PlayFolderManagePresenter> playListDetailPresenterProvider;
    private MembersInjector<PlayListDetailActivity> playListDetailActivityMembersInjector;
    /**
     * Search-result wiring. The web search model and the resource-package search model both feed
     * SearchPresenter2.
     */
    private Provider<SearchWebModelImpl> searchResultRemoteProvider;
    private Provider<SearchModelImpl> searchRecordModelProvider;
    private MembersInjector<SearchPresenter2> searchResultPresenterMembersInjector;
    private Provider<SearchPresenter2> searchResultPresenterProvider;
    private MembersInjector<SearchResultActivity> searchResultActivityMembersInjector;
    private Provider<UpdatePresenter> changeInfoPresenterProvider;
    private MembersInjector<ChangeInfoActivity> changeInfoActivityMembersInjector;
    /**
     * Password model and the account-package PasswordPresenter. The presenter is written fully
     * qualified because the own-package PasswordPresenter is imported under the same simple name.
     */
    private Provider<PasswordModel> userInfoModelProvider;
    /**
     * This single presenter provider serves three screens: ChangeNickActivity,
     * ChangeGenderActivity and ShareNoLinkActivity.
     */
    private Provider<com.evsatix.player.account.presenter.PasswordPresenter> userInfoPresenterProvider;
    private MembersInjector<ChangeNickActivity> changeNickActivityMembersInjector;
    private MembersInjector<ChangeGenderActivity> changeGenderActivityMembersInjector;
    /**
     * Transfer model and SendFilesPresenter2 for ShareFileActivityNew.
     */
    private Provider<ShareTransferModel> shareFileModelProvider;
    private Provider<SendFilesPresenter2> shareFilePresenterProvider;
    private MembersInjector<ShareFileActivityNew> shareFileActivityMembersInjector;
    /**
     * Server model and NeighborPresenter2 for ShareSendActivityNew. Compare
     * shareReceivedPresenterProvider, which holds the other NeighborPresenter type.
     */
    private Provider<ShareServerModelImpl> shareSendModelProvider;
    private Provider<NeighborPresenter2> shareSendPresenterProvider;
    private MembersInjector<ShareSendActivityNew> shareSendActivityMembersInjector;
    /**
     * ShareHistoryModel from ModelInjectFactory. It is injected into both the send-file presenter
     * and the send-files presenter.
     */
    private Provider<ShareHistoryModel> sendFilesModelProvider;
    private MembersInjector<SendFilePresenter> shareSelectPresenterMembersInjector;
    private Provider<ShareAccountModelImpl> mediaSelectModelProvider;
    /**
     * Send-file presenter provider, shared by the image and video selection screens.
     */
    private Provider<SendFilePresenter> shareSelectPresenterProvider;
    private MembersInjector<ShareSelectImagesActivity> shareSelectImagesActivityMembersInjector;
    /**
     * Folder model, folder interface model and recent model providers for the three received-media
     * screens, each paired with its own presenter provider below.
     */
    private Provider<ShareFolderModelImpl> receivedImagesModelProvider;
    private Provider<SendListPresenter> receivedImagesPresenterProvider;
    private MembersInjector<ReceivedImagesActivity> receivedImagesActivityMembersInjector;
    private Provider<ShareFolderModel> receivedMusicsModelProvider;
    private Provider<ShareFilesPresenter> receivedMusicsPresenterProvider;
    private MembersInjector<ReceivedMusicsActivity> receivedMusicsActivityMembersInjector;
    private Provider<ShareRecentModel> receivedVideosModelProvider;
    private Provider<ShareFoldersPresenter> receivedVideosPresenterProvider;
    private MembersInjector<ReceivedVideosActivity> receivedVideosActivityMembersInjector;
    /**
     * Search model and NeighborPresenter for ShareReceivedActivityNew.
     */
    private Provider<ShareSearchModelImpl> shareReceivedModelProvider;
    private Provider<NeighborPresenter> shareReceivedPresenterProvider;
    private MembersInjector<ShareReceivedActivityNew> shareReceivedActivityMembersInjector;
    private MembersInjector<ShareSelectVideosActivity> shareSelectVideosActivityMembersInjector;
    /**
     * File model and SharedFilesPresenter for ReceivedAppsActivity.
     */
    private Provider<ShareFileModelImpl> receivedAppsModelProvider;
    private Provider<SharedFilesPresenter> receivedAppsPresenterProvider;
    private MembersInjector<ReceivedAppsActivity> receivedAppsActivityMembersInjector;
    /**
     * Reset-password model and presenter, which serve FeedBackActivity.
     */
    private Provider<ResetPasswordModel> feedBackModelProvider;
    private Provider<ResetPasswordPresenter> feedBackPresenterProvider;
    private MembersInjector<FeedBackActivity> feedBackActivityMembersInjector;
    /**
     * ShareModelImpl and ShareDetailPresenter for ShareHelpActivity.
     */
    private Provider<ShareModelImpl> shareHelpModelProvider;
    private Provider<ShareDetailPresenter> shareHelpPresenterProvider;
    private MembersInjector<ShareHelpActivity> shareHelpActivityMembersInjector;
    /**
     * History model and SharedHistoryPresenter for ShareHistoryActivity.
     */
    private Provider<ShareHistoryModelImpl> shareHistoryModelProvider;
    private Provider<SharedHistoryPresenter> shareHistoryPresenterProvider;
    private MembersInjector<ShareHistoryActivity> shareHistoryActivityMembersInjector;
    /**
     * DevicePresenter wiring for SharePrivatePasswordAcitivty. Its injector reuses the password
     * check and save models from the first pass.
     */
    private MembersInjector<DevicePresenter> sharePrivatePasswordPresenterMembersInjector;
    private Provider<ShareDeviceModelImpl> sharePrivatePasswordModelProvider;
    private Provider<DevicePresenter> sharePrivatePasswordPresenterProvider;
    private MembersInjector<SharePrivatePasswordAcitivty> sharePrivatePasswordActivityMembersInjector;
    /**
     * SendFilesPresenter wiring for SharePrivateVideoActivity. Its injector reuses the
     * private-folder model and the send-files model.
     */
    private MembersInjector<SendFilesPresenter> sharePrivateVideoPresenterMembersInjector;
    private Provider<ShareUserModelImpl> sharePrivateVideoModelProvider;
    private Provider<SendFilesPresenter> sharePrivateVideoPresenterProvider;
    private MembersInjector<SharePrivateVideoActivity> sharePrivateVideoActivityMembersInjector;
    /**
     * BasePresenter injector specialized to the download task view and download list model. It is
     * adapted to DownloadedListPresenter through delegation.
     */
    private MembersInjector<BasePresenter<DownloadTaskView, DownloadListModel>> basePresenterMembersInjector;
    private MembersInjector<DownloadedListPresenter> downloadedListPresenterMembersInjector;
    private Provider<DownloadedListPresenter> downloadedListPresenterProvider;
    private MembersInjector<DownLoadDeleteTaskActivity> downLoadDeleteTaskActivityMembersInjector;
    /**
     * Receive and send task repositories, each with its own presenter, for the two waiting
     * screens.
     */
    private Provider<ReceiveTaskRepository> receiveTaskRepositoryProvider;
    private Provider<ReceiveTaskPresenter> receiveTaskPresenterProvider;
    private MembersInjector<ShareWaitReceiveActivity> shareWaitReceiveActivityMembersInjector;
    private Provider<SendTaskRepository> sendTaskRepositoryProvider;
    private Provider<SendTaskPresenter> sendTaskPresenterProvider;
    private MembersInjector<ShareWaitSendActivity> shareWaitSendActivityMembersInjector;
    /**
     * HotUsersModel built by FollowingModelFactory, consumed by FollowedUsersPresenter.
     */
    private Provider<HotUsersModel> followingModelProvider;
    private Provider<FollowedUsersPresenter> followedUsersPresenterProvider;
    private MembersInjector<FollowedUsersActivity> followUsersActivityMembersInjector;
    private MembersInjector<UserSpaceActivity> userSpaceActivityMembersInjector;
    /**
     * Search-video presenter wiring for UserSpaceDetailActivity.
     */
    private MembersInjector<SearchVideoPresenter> searchVideoPresenterMembersInjector;
    private Provider<SearchVideoPresenter> searchVideoPresenterProvider;
    private MembersInjector<UserSpaceDetailActivity> userSpaceDetailActivityMembersInjector;
    private MembersInjector<ShareNoLinkActivity> shareNoLinkActivityMembersInjector;
    /**
     * Player-package SearchPresenter wiring for HotVideoDetailsActivity, built with the Follow
     * presenter injector and factory.
     */
    private MembersInjector<SearchPresenter> hotVideoDetailsPresenterMembersInjector;
    private Provider<SearchPresenter> hotVideoDetailsPresenterProvider;
    private MembersInjector<HotVideoDetailsActivity> hotVideoDetailsActivityMembersInjector;

    /**
     * Private, so a component can only come from Builder.build, which passes the builder itself.
     */
    private DaggerAppComponent(Builder builder) {
        // Holds only when the JVM runs with assertions enabled. Otherwise a null builder passes
        // this check, and build never passes null in any case.
        assert builder != null;
        // Runs the passes in dependency order. The second pass reads the result, account-info,
        // folder and scan providers set by the first pass. The third reads follow-user and
        // avatar-upload providers. The fourth reads providers from all three earlier passes, so
        // reordering these calls would wire nulls.
        initialize(builder);
        initialize1(builder);
        initialize2(builder);
        initialize3(builder);
    }

    /**
     * Entry point when the caller wants to supply modules before build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Shorthand for a component built with default modules. Each call constructs a separate
     * component with its own provider fields.
     */
    public static ActivityComponent create() {
        return builder().build();
    }

    /**
     * First pass: resource, folder, login, download, settings and private-scope wiring. Each group
     * builds a model provider, then a presenter provider or injector that takes it, then the
     * screen's injector, because every call reads the field assigned just above it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // MembersInjectors.noOp() is Dagger's injector that does nothing, so it goes in the
        // injector slot wherever no member injection is wanted for the built object.
        this.searchResourceRemoteProvider = SearchResourceRemoteFactory.create(MembersInjectors.noOp());
        this.hotResourceRemoteProvider = HotResourceRemoteFactory.create(MembersInjectors.noOp());
        this.resourceListModelProvider = ResourceListModelFactory.create(MembersInjectors.noOp());
        this.searchModelProvider = SearchModelFactory.create(MembersInjectors.noOp());
        // The user-space presenter injector receives all four resource providers built just above,
        // so those four lines must come first.
        this.userSpacePresenterMembersInjector = UserSpacePresenterMembersInjector.create(MembersInjectors.noOp(),
                searchResourceRemoteProvider, hotResourceRemoteProvider, resourceListModelProvider, searchModelProvider);
        // The presenter factory takes the injector built above, together with the search-resource
        // remote that the injector also carries.
        this.userSpacePresenterProvider =
                UserSpacePresenterFactory.create(userSpacePresenterMembersInjector, searchResourceRemoteProvider);
        this.allVideoActivityMembersInjector =
                AllVideoActivityMembersInjector.create(MembersInjectors.noOp(), userSpacePresenterProvider);
        // Folder chain: the scan model feeds the folder model's injector. The folder model
        // provider built from that injector feeds the folder list presenter, which feeds
        // PlayListActivity's injector.
        this.folderScanModelProvider = FolderScanModelFactory.create(MembersInjectors.noOp());
        this.folderModelMembersInjector = FolderModelMembersInjector.create(MembersInjectors.noOp(), folderScanModelProvider);
        this.folderModelProvider = FolderModelFactory.create(folderModelMembersInjector);
        this.folderListPresenterProvider = FolderListPresenterFactory2.create(MembersInjectors.noOp(), folderModelProvider);
        this.playListActivityMembersInjector =
                PlayListActivity_MembersInjector.create(MembersInjectors.noOp(), folderListPresenterProvider);
        // The account-info model is created here, before its second use by the splash account
        // presenter in the next pass.
        this.accountInfoModelProvider = AccountInfoModelFactory.create(MembersInjectors.noOp());
        this.internalLoginPresenterProvider =
                AccountInfoPresenterFactory2.create(MembersInjectors.noOp(), accountInfoModelProvider);
        this.internaLoginActivityMembersInjector =
                IInternaLoginActivityMembersInjector.create(MembersInjectors.noOp(), internalLoginPresenterProvider);
        this.downloadTasksModelProvider = DownloadTasksModelFactory.create(MembersInjectors.noOp());
        // The download-count presenter gets the tasks model through its injector and the
        // follow-user model through its factory. That makes two separate routes into one
        // presenter.
        this.downloadCountPresenterMembersInjector =
                DownloadCountMembersInjector.create(MembersInjectors.noOp(), downloadTasksModelProvider);
        this.followUserModelProvider = FollowUserModelFactory.create(MembersInjectors.noOp());
        this.downloadCountPresenterProvider =
                DownloadCountPresenterFactory.create(downloadCountPresenterMembersInjector, followUserModelProvider);
        this.downloadMainActivityMembersInjector =
                DownLoadMainActivityMembersInjector.create(MembersInjectors.noOp(), downloadCountPresenterProvider);
        // The result model created here is reused by the download-list presenter in the second
        // pass.
        this.resultModelProvider = ResultModelFactory.create(MembersInjectors.noOp());
        this.versionPresenterProvider = VersionPresenterFactory.create(MembersInjectors.noOp(), resultModelProvider);
        this.settingMainActivityMembersInjector =
                SettingMainActivityMembersInjector.create(MembersInjectors.noOp(), versionPresenterProvider);
        this.deviceModelProvider = DeviceModelImplFactory.create(MembersInjectors.noOp());
        this.playFolderInfoPresenterProvider =
                PlayFolderInfoPresenterFactory.create(MembersInjectors.noOp(), deviceModelProvider);
        // The private folder injector takes the player-package folder model, while its factory at
        // the next step takes the own-package model, so the presenter receives both.
        this.privateFolderPresenterMembersInjector =
                PrivateFolderMembersInjector.create(MembersInjectors.noOp(), folderModelProvider);
        // Fully qualified because the player-package FolderModelFactory is imported under the same
        // simple name.
        this.folderModelImplProvider =
                com.evsatix.player.own.models.impl.FolderModelFactory.create(MembersInjectors.noOp());
        this.privateFolderPresenterProvider =
                PrivateFolderPresenterFactory.create(privateFolderPresenterMembersInjector, folderModelImplProvider);
        // PlayerMainActivity takes two presenter providers, so both must already be assigned.
        this.playerMainActivityMembersInjector = PlayerMainActivityMembersInjector.create(MembersInjectors.noOp(),
                playFolderInfoPresenterProvider, privateFolderPresenterProvider);
        // Placeholder model, then config presenter, then the download setting screen's injector.
        this.placeholderModelProvider = PlaceholderModelFactory.create(MembersInjectors.noOp());
        this.configPresenterProvider = ConfigPresenterFactory.create(MembersInjectors.noOp(), placeholderModelProvider);
        this.downloadSettingActivityMembersInjector =
                DownloadSettingInjector.create(MembersInjectors.noOp(), configPresenterProvider);
        // The password-save model is used here and again by the device presenter injector in the
        // last pass.
        this.passwordSaveModelProvider = PasswordSaveModelFactory.create(MembersInjectors.noOp());
        this.passwordChangePresenterProvider =
                PasswordChangePresenterFactory.create(MembersInjectors.noOp(), passwordSaveModelProvider);
        this.privateScopeSettingActivityMembersInjector =
                PrivateScopeSettingActivityMembersInjector.create(MembersInjectors.noOp(), passwordChangePresenterProvider);
        // Reuses the private folder presenter provider already handed to PlayerMainActivity.
        this.privateScopeActivityMembersInjector =
                PrivateScopeActivityMembersInjector.create(MembersInjectors.noOp(), privateFolderPresenterProvider);
        // The password-check model is used here and again by the device presenter injector in the
        // last pass.
        this.passwordCheckModelProvider = PasswordCheckModelFactory.create(MembersInjectors.noOp());
        this.passwordPresenterProvider = PasswordPresenterFactory.create(MembersInjectors.noOp(), passwordCheckModelProvider);
        this.privateScopePasswordActivityMembersInjector =
                PrivateScopePasswordActivityMembersInjector.create(MembersInjectors.noOp(), passwordPresenterProvider);
        // SingletonModelFactory yields the received-list repository that the received-list
        // presenter consumes.
        this.receivedListRepositoryProvider = SingletonModelFactory.create(MembersInjectors.noOp());
        this.receivedListPresenterProvider =
                ReceivedListPresenterFactory.create(MembersInjectors.noOp(), receivedListRepositoryProvider);
        // DownloadSettingCoreNumActivity is wired to the received-list presenter provider.
        this.downloadSettingCoreNumActivityMembersInjector =
                DownloadSettingCoreNumActivityMembersInjector.create(MembersInjectors.noOp(), receivedListPresenterProvider);
    }

    /**
     * Second pass: download list, welcome, login and registration, phone and password flows,
     * avatar, move and play-list detail. It reads resultModelProvider, accountInfoModelProvider,
     * folderModelProvider and folderScanModelProvider from the first pass.
     */
    @SuppressWarnings("unchecked")
    private void initialize1(final Builder builder) {
        // The raw Provider cast lets the factory's result be stored in the
        // Provider<SignedUrlModel> field. The unchecked warning it raises is what the method's
        // annotation suppresses.
        this.signedUrlModelProvider = (Provider) SignedUrlModelFactory.create(MembersInjectors.noOp());
        // Builds a BasePresenter injector and adapts it with delegatingTo, Dagger's helper that
        // reuses an injector for a supertype on a subtype. DownloadListPresenter is then filled
        // through the base presenter's injected members.
        this.mainPresenterMembersInjector = MembersInjectors.delegatingTo(
                BasePresenterMembersInjector.create(MembersInjectors.noOp(), signedUrlModelProvider));
        // The download-list presenter combines the adapted injector with the result model from the
        // first pass.
        this.mainPresenterProvider = DownloadListPresenterFactory.create(mainPresenterMembersInjector, resultModelProvider);
        this.mainActivityMembersInjector = MainActivityMembersInjector.create(MembersInjectors.noOp(), mainPresenterProvider);
        this.splashScreenModelProvider = SplashScreenModelFactory.create(MembersInjectors.noOp());
        this.splashPresenterProvider = SplashPresenterFactory.create(MembersInjectors.noOp(), splashScreenModelProvider);
        this.welcomeActivityMembersInjector =
                WelcomeActivityMembersInjector.create(MembersInjectors.noOp(), splashPresenterProvider);
        // One bind model provider feeds both bind presenter factories below.
        this.bindModelProvider = BindModelFactory.create(MembersInjectors.noOp());
        // BindPresenterFactory2 yields BindPresenter2 for the login main screen.
        this.loginMainPresenterProvider = BindPresenterFactory2.create(MembersInjectors.noOp(), bindModelProvider);
        this.loginMainActivityMembersInjector =
                LoginMainActivity_MembersInjector.create(MembersInjectors.noOp(), loginMainPresenterProvider);
        // BindPresenterFactory yields BindPresenter for the phone login screen from the same model
        // provider.
        this.phoneLoginPresenterProvider = BindPresenterFactory.create(MembersInjectors.noOp(), bindModelProvider);
        this.phoneLoginActivityMembersInjector =
                PhoneLoginActivity_MembersInjector.create(MembersInjectors.noOp(), phoneLoginPresenterProvider);
        // Phone-login model, then PhoneLoginPresenter, then the PhoneRegisterActivity injector.
        this.phoneRegisterModelProvider = PhoneLoginModelFactory.create(MembersInjectors.noOp());
        this.phoneRegisterPresenterProvider =
                PhoneLoginPresenterFactory.create(MembersInjectors.noOp(), phoneRegisterModelProvider);
        this.phoneRegisterActivityMembersInjector =
                PhoneRegisterActivity_MembersInjector.create(MembersInjectors.noOp(), phoneRegisterPresenterProvider);
        // Code-send model and presenter for RegisterCodeActivity.
        this.registerCodeModelProvider = CodeSendModelFactory.create(MembersInjectors.noOp());
        this.registerCodePresenterProvider =
                CodeSendPresenterFactory.create(MembersInjectors.noOp(), registerCodeModelProvider);
        this.registerCodeActivityMembersInjector =
                RegisterCodeActivity_MembersInjector.create(MembersInjectors.noOp(), registerCodePresenterProvider);
        // AccountUserModelFactory builds the model, and VerifyPhonePresenterFactory turns it into
        // the AccountUserPresenter provider.
        this.phoneChangeModelProvider = AccountUserModelFactory.create(MembersInjectors.noOp());
        this.phoneChangePresenterProvider =
                VerifyPhonePresenterFactory.create(MembersInjectors.noOp(), phoneChangeModelProvider);
        this.phoneChangeActivityMembersInjector =
                PhoneChangeActivity_MembersInjector.create(MembersInjectors.noOp(), phoneChangePresenterProvider);
        // Message-list model and presenter, both for the area-code screen.
        this.areaCodeModelProvider = MessageListModelFactory.create(MembersInjectors.noOp());
        this.areaCodePresenterProvider = MessageListPresenterFactory.create(MembersInjectors.noOp(), areaCodeModelProvider);
        this.choiceAreaCodeActivityMembersInjector =
                ChoiceAreaCodeActivityMembersInjector.create(MembersInjectors.noOp(), areaCodePresenterProvider);
        // RegisterModelFactory and SmsPresenterFactory yield the model and RegisterPresenter used
        // by the forget-password code screen.
        this.forgetPasswordCodeModelProvider = RegisterModelFactory.create(MembersInjectors.noOp());
        this.forgetPasswordCodePresenterProvider =
                SmsPresenterFactory.create(MembersInjectors.noOp(), forgetPasswordCodeModelProvider);
        this.forgetPasswordCodeActivityMembersInjector =
                ForgetPasswordCodeActivityMembersInjector.create(MembersInjectors.noOp(), forgetPasswordCodePresenterProvider);
        // VerifyPhoneModelFactory and VerifyPhonePresenterFactory2 supply the forget-password
        // screen.
        this.forgetPasswordModelProvider = VerifyPhoneModelFactory.create(MembersInjectors.noOp());
        this.verifyPhonePresenterProvider =
                VerifyPhonePresenterFactory2.create(MembersInjectors.noOp(), forgetPasswordModelProvider);
        this.forgetPasswordActivityMembersInjector =
                ForgetPasswordActivityMembersInjector.create(MembersInjectors.noOp(), verifyPhonePresenterProvider);
        // Second consumer of the account-info model from the first pass; it produces the
        // AccountInfoPresenter used by SplashActivity.
        this.accountSplashPresenterProvider =
                AccountInfoPresenterFactory.create(MembersInjectors.noOp(), accountInfoModelProvider);
        this.splashActivityMembersInjector =
                SplashActivity_MembersInjector.create(MembersInjectors.noOp(), accountSplashPresenterProvider);
        // The avatar-upload model created here is read again in the next pass by the update
        // presenter.
        this.userBasicInfoModelProvider = AvatarUploadModelFactory.create(MembersInjectors.noOp());
        this.userBasicInfoPresenterProvider =
                AvatarUploadPresenterFactory.create(MembersInjectors.noOp(), userBasicInfoModelProvider);
        this.userBasicInfoActivityMembersInjector =
                UserBasicInfoActivityMembersInjector.create(MembersInjectors.noOp(), userBasicInfoPresenterProvider);
        // The move presenter's injector takes both first-pass folder providers, while its factory
        // takes the PlayFolderModel built next.
        this.movePresenterMembersInjector =
                MovePresenterMembersInjector.create(MembersInjectors.noOp(), folderModelProvider, folderScanModelProvider);
        this.moveModelProvider = PlayFolderModelFactory2.create(MembersInjectors.noOp());
        this.movePresenterProvider = MovePresenterFactory.create(movePresenterMembersInjector, moveModelProvider);
        this.moveActivityMembersInjector = MoveActivity_MembersInjector.create(MembersInjectors.noOp(), movePresenterProvider);
        // The play-list-detail presenter reverses the split used for the move presenter. The
        // folder model goes through its injector and the scan model through its factory.
        this.playListDetailPresenterMembersInjector =
                PlayFolderPresenterMembersInjector.create(MembersInjectors.noOp(), folderModelProvider);
        this.playListDetailPresenterProvider =
                PlayFolderPresenterFactory.create(playListDetailPresenterMembersInjector, folderScanModelProvider);
        this.playListDetailActivityMembersInjector =
                PlayListDetailActivity_MembersInjector.create(MembersInjectors.noOp(), playListDetailPresenterProvider);
    }

    /**
     * Third pass: search results, profile edits, and most share-screen wiring. It reads
     * followUserModelProvider from the first pass and userBasicInfoModelProvider from the second.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final Builder builder) {
        this.searchResultRemoteProvider = SearchWebModelFactory.create(MembersInjectors.noOp());
        // Fully qualified because the player-package SearchModelFactory is imported under the same
        // simple name.
        this.searchRecordModelProvider =
                com.evsatix.player.resource.model.impl.SearchModelFactory.create(MembersInjectors.noOp());
        // The search-result injector takes the web model, the first-pass follow-user model and the
        // search record model. All three must be assigned before this line.
        this.searchResultPresenterMembersInjector = SearchPresenter_MembersInjector.create(MembersInjectors.noOp(),
                searchResultRemoteProvider, followUserModelProvider, searchRecordModelProvider);
        // The search record model reaches SearchPresenter2 both through the injector and through
        // the factory.
        this.searchResultPresenterProvider =
                SearchPresenter_Factory.create(searchResultPresenterMembersInjector, searchRecordModelProvider);
        this.searchResultActivityMembersInjector =
                SearchResultActivityMembersInjector.create(MembersInjectors.noOp(), searchResultPresenterProvider);
        // The update presenter reuses the avatar-upload model from the second pass.
        this.changeInfoPresenterProvider = UpdatePresenterFactory.create(MembersInjectors.noOp(), userBasicInfoModelProvider);
        this.changeInfoActivityMembersInjector =
                ChangeInfoActivityMembersInjector.create(MembersInjectors.noOp(), changeInfoPresenterProvider);
        // Password model, then the account-package PasswordPresenter built from it; the presenter
        // serves three screens.
        this.userInfoModelProvider = PasswordModelFactory.create(MembersInjectors.noOp());
        this.userInfoPresenterProvider = com.evsatix.player.account.presenter.PasswordPresenterFactory.create(
                MembersInjectors.noOp(), userInfoModelProvider);
        this.changeNickActivityMembersInjector =
                ChangeNickActivityMembersInjector.create(MembersInjectors.noOp(), userInfoPresenterProvider);
        // ChangeGenderActivity shares the presenter provider handed to ChangeNickActivity.
        this.changeGenderActivityMembersInjector =
                ChangeGenderActivityMembersInjector.create(MembersInjectors.noOp(), userInfoPresenterProvider);
        // Transfer model feeding SendFilesPresenter2, created through
        // DeviceMessagePresenterFactory.newFactory.
        this.shareFileModelProvider = ShareTransferModelFactory.create(MembersInjectors.noOp());
        this.shareFilePresenterProvider =
                DeviceMessagePresenterFactory.newFactory(MembersInjectors.noOp(), shareFileModelProvider);
        this.shareFileActivityMembersInjector =
                ShareFileActivityNewInjector.create(MembersInjectors.noOp(), shareFilePresenterProvider);
        // ShareContentFactory yields the server model, and NeighborPresenter_Factory yields
        // NeighborPresenter2 for the send screen.
        this.shareSendModelProvider = ShareContentFactory.create(MembersInjectors.noOp());
        this.shareSendPresenterProvider = NeighborPresenter_Factory.create(MembersInjectors.noOp(), shareSendModelProvider);
        this.shareSendActivityMembersInjector =
                ShareSendActivityInjector.create(MembersInjectors.noOp(), shareSendPresenterProvider);
        // ModelInjectFactory yields the ShareHistoryModel. It is injected here into the send-file
        // presenter and in the last pass into the send-files presenter.
        this.sendFilesModelProvider = ModelInjectFactory.create(MembersInjectors.noOp());
        this.shareSelectPresenterMembersInjector =
                SendFilePresenter_MembersInjector.create(MembersInjectors.noOp(), sendFilesModelProvider);
        this.mediaSelectModelProvider = ShareAccountModelImpl_Factory.create(MembersInjectors.noOp());
        // The send-file presenter takes the history model through its injector and the account
        // model through its factory.
        this.shareSelectPresenterProvider =
                SendFilePresenter_Factory.create(shareSelectPresenterMembersInjector, mediaSelectModelProvider);
        this.shareSelectImagesActivityMembersInjector =
                ShareSelectImagesMembersInjector.create(MembersInjectors.noOp(), shareSelectPresenterProvider);
        // DataLoaderFactory builds the folder model, and ShareListPresenterFactory builds the
        // SendListPresenter for received images.
        this.receivedImagesModelProvider = DataLoaderFactory.create(MembersInjectors.noOp());
        this.receivedImagesPresenterProvider =
                ShareListPresenterFactory.create(MembersInjectors.noOp(), receivedImagesModelProvider);
        this.receivedImagesActivityMembersInjector =
                ReceivedImagesActivityMembersInjector.create(MembersInjectors.noOp(), receivedImagesPresenterProvider);
        // Folder model and ShareFilesPresenter for received music.
        this.receivedMusicsModelProvider = ShareFolderModelFactory.create(MembersInjectors.noOp());
        this.receivedMusicsPresenterProvider =
                ShareFilesPresenterFactory.create(MembersInjectors.noOp(), receivedMusicsModelProvider);
        this.receivedMusicsActivityMembersInjector =
                ReceivedMusicsActivityMembersInjector.create(MembersInjectors.noOp(), receivedMusicsPresenterProvider);
        // Recent model and ShareFoldersPresenter for received videos.
        this.receivedVideosModelProvider = ShareRecentModelFactory.create(MembersInjectors.noOp());
        this.receivedVideosPresenterProvider =
                ShareFoldersPresenterFactory.create(MembersInjectors.noOp(), receivedVideosModelProvider);
        this.receivedVideosActivityMembersInjector =
                ReceivedVideosActivityMembersInjector.create(MembersInjectors.noOp(), receivedVideosPresenterProvider);
        // Search model, with NeighborPresenterFactory producing the NeighborPresenter for the
        // received screen.
        this.shareReceivedModelProvider = ShareSearchModelImpl_Factory.create(MembersInjectors.noOp());
        this.shareReceivedPresenterProvider =
                NeighborPresenterFactory.create(MembersInjectors.noOp(), shareReceivedModelProvider);
        this.shareReceivedActivityMembersInjector =
                ShareReceivedMembersInjector.create(MembersInjectors.noOp(), shareReceivedPresenterProvider);
        // The video selection screen reuses the send-file presenter provider built for image
        // selection.
        this.shareSelectVideosActivityMembersInjector =
                ShareSelectVideosMembersInjector.create(MembersInjectors.noOp(), shareSelectPresenterProvider);
        // File model, with SharedFilesPresenterFactory.newFactory producing the presenter for
        // received apps.
        this.receivedAppsModelProvider = ShareFileModelImpl_Factory.create(MembersInjectors.noOp());
        this.receivedAppsPresenterProvider =
                SharedFilesPresenterFactory.newFactory(MembersInjectors.noOp(), receivedAppsModelProvider);
        this.receivedAppsActivityMembersInjector =
                ReceivedAppsInjector.create(MembersInjectors.noOp(), receivedAppsPresenterProvider);
        // Reset-password model and presenter, wired into FeedBackActivity.
        this.feedBackModelProvider = ResetPasswordModelFactory.create(MembersInjectors.noOp());
        this.feedBackPresenterProvider = ResetPasswordPresenterFactory.create(MembersInjectors.noOp(), feedBackModelProvider);
        this.feedBackActivityMembersInjector =
                FeedBackActivityMembersInjector.create(MembersInjectors.noOp(), feedBackPresenterProvider);
        // ReceiveTaskModelImpl_Factory yields ShareModelImpl, which feeds ShareDetailPresenter for
        // the help screen.
        this.shareHelpModelProvider = ReceiveTaskModelImpl_Factory.create(MembersInjectors.noOp());
        this.shareHelpPresenterProvider = ShareDetailPresenterFactory.newFactory(MembersInjectors.noOp(), shareHelpModelProvider);
        this.shareHelpActivityMembersInjector =
                ShareHelpActivityInjector.create(MembersInjectors.noOp(), shareHelpPresenterProvider);
    }

    /**
     * Last pass. It reads providers from all earlier passes: password check and save, the
     * private-folder model, downloads, user space, search, resource list and follow-user from the
     * first pass, signed URL from the second, and send-files and the account password presenter
     * from the third.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final Builder builder) {
        // History model and SharedHistoryPresenter for the share history screen.
        this.shareHistoryModelProvider = ShareHistoryModelImpl_Factory.create(MembersInjectors.noOp());
        this.shareHistoryPresenterProvider =
                SharedHistoryPresenterFactory.newFactory(MembersInjectors.noOp(), shareHistoryModelProvider);
        this.shareHistoryActivityMembersInjector =
                ShareHistoryActivityInjector.create(MembersInjectors.noOp(), shareHistoryPresenterProvider);
        // The device presenter injector takes both password models built in the first pass.
        this.sharePrivatePasswordPresenterMembersInjector = DevicePresenterMembersInjector.create(
                MembersInjectors.noOp(), passwordCheckModelProvider, passwordSaveModelProvider);
        this.sharePrivatePasswordModelProvider = ShareDeviceModelImpl_Factory.create(MembersInjectors.noOp());
        this.sharePrivatePasswordPresenterProvider = DevicePresenterFactory.create(
                sharePrivatePasswordPresenterMembersInjector, sharePrivatePasswordModelProvider);
        this.sharePrivatePasswordActivityMembersInjector = PrivatePasswordActivityMembersInjector.create(
                MembersInjectors.noOp(), sharePrivatePasswordPresenterProvider);
        // The send-files presenter injector combines the own-package folder model from the first
        // pass with the history model from the third pass.
        this.sharePrivateVideoPresenterMembersInjector = SendFilesMembersInjector.create(
                MembersInjectors.noOp(), folderModelImplProvider, sendFilesModelProvider);
        this.sharePrivateVideoModelProvider = ShareUserModelImpl_Factory.create(MembersInjectors.noOp());
        this.sharePrivateVideoPresenterProvider = SendFilesPresenterFactory.create(
                sharePrivateVideoPresenterMembersInjector, sharePrivateVideoModelProvider);
        this.sharePrivateVideoActivityMembersInjector =
                PrivateVideoActivityMembersInjector.create(MembersInjectors.noOp(), sharePrivateVideoPresenterProvider);
        // A second BasePresenter injector built from the same signed-URL provider, this one kept
        // in its own field.
        this.basePresenterMembersInjector =
                BasePresenterMembersInjector.create(MembersInjectors.noOp(), signedUrlModelProvider);
        // delegatingTo adapts the base injector to DownloadedListPresenter, the same way as for
        // the download-list presenter in the second pass.
        this.downloadedListPresenterMembersInjector = MembersInjectors.delegatingTo(basePresenterMembersInjector);
        // The downloaded-list presenter shares the download tasks model with the download-count
        // presenter injector.
        this.downloadedListPresenterProvider =
                DownloadedListPresenterFactory.create(downloadedListPresenterMembersInjector, downloadTasksModelProvider);
        this.downLoadDeleteTaskActivityMembersInjector =
                DownLoadDeleteTaskActivityMembersInjector.create(MembersInjectors.noOp(), downloadedListPresenterProvider);
        // Receive-task repository, then its presenter, then the injector for the
        // waiting-to-receive screen.
        this.receiveTaskRepositoryProvider = ReceiveTaskRepositoryFactory.create(MembersInjectors.noOp());
        this.receiveTaskPresenterProvider =
                ReceiveTaskPresenterFactory.create(MembersInjectors.noOp(), receiveTaskRepositoryProvider);
        this.shareWaitReceiveActivityMembersInjector =
                ShareWaitReceiveInjector.create(MembersInjectors.noOp(), receiveTaskPresenterProvider);
        // Send-task repository, then its presenter, then the injector for the waiting-to-send
        // screen.
        this.sendTaskRepositoryProvider = SendTaskRepositoryFactory.create(MembersInjectors.noOp());
        this.sendTaskPresenterProvider = SendTaskPresenterFactory.create(MembersInjectors.noOp(), sendTaskRepositoryProvider);
        this.shareWaitSendActivityMembersInjector =
                ShareWaitSendActivityMembersInjector.create(MembersInjectors.noOp(), sendTaskPresenterProvider);
        // FollowingModelFactory yields the HotUsersModel behind FollowedUsersPresenter.
        this.followingModelProvider = FollowingModelFactory.create(MembersInjectors.noOp());
        this.followedUsersPresenterProvider =
                FollowedUsersPresenterFactory.create(MembersInjectors.noOp(), followingModelProvider);
        this.followUsersActivityMembersInjector =
                FollowedUsersActivityMembersInjector.create(MembersInjectors.noOp(), followedUsersPresenterProvider);
        // UserSpaceActivity reuses the user-space presenter provider from the first pass.
        this.userSpaceActivityMembersInjector =
                UserSpaceActivityMembersInjector.create(MembersInjectors.noOp(), userSpacePresenterProvider);
        // The search-video presenter gets the player-package search model through its injector and
        // the hot-resource remote through its factory.
        this.searchVideoPresenterMembersInjector =
                SearchPresenterMembersInjector.create(MembersInjectors.noOp(), searchModelProvider);
        this.searchVideoPresenterProvider =
                SearchPresenterFactory.create(searchVideoPresenterMembersInjector, hotResourceRemoteProvider);
        this.userSpaceDetailActivityMembersInjector =
                UserSpaceDetailMembersInjector.create(MembersInjectors.noOp(), searchVideoPresenterProvider);
        // ShareNoLinkActivity is the third screen on the account-package password presenter.
        this.shareNoLinkActivityMembersInjector =
                ShareNoLinkActivityInjector.create(MembersInjectors.noOp(), userInfoPresenterProvider);
        // The hot-video-details injector takes the search, resource list and follow-user
        // providers, all from the first pass.
        this.hotVideoDetailsPresenterMembersInjector = FollowPresenterMembersInjector.create(
                MembersInjectors.noOp(), searchModelProvider, resourceListModelProvider, followUserModelProvider);
        // The search model reaches this presenter through both the injector and the factory.
        this.hotVideoDetailsPresenterProvider =
                FollowPresenterFactory.create(hotVideoDetailsPresenterMembersInjector, searchModelProvider);
        this.hotVideoDetailsActivityMembersInjector =
                HotVideoDetailsActivity_MembersInjector.create(MembersInjectors.noOp(), hotVideoDetailsPresenterProvider);
    }

    /**
     * Each inject overload forwards the activity to its stored injector, which fills that
     * activity's injected fields. The overload is chosen from the argument's compile-time type, so
     * call it with the concrete activity type.
     */
    @Override
    public void inject(AllVideoActivity open) {
        allVideoActivityMembersInjector.injectMembers(open);
    }

    @Override
    public void inject(PlayListActivity playListActivity) {
        playListActivityMembersInjector.injectMembers(playListActivity);
    }

    @Override
    public void inject(IInternaLoginActivity actlivity) {
        internaLoginActivityMembersInjector.injectMembers(actlivity);
    }

    @Override
    public void inject(DownLoadMainActivity downLoadCount) {
        downloadMainActivityMembersInjector.injectMembers(downLoadCount);
    }

    /**
     * Suppresses an unused warning on an interface override that is still reached through
     * ActivityComponent.
     */
    @SuppressWarnings("unused")
    @Override
    public void inject(SettingMainActivity settingMain) {
        settingMainActivityMembersInjector.injectMembers(settingMain);
    }

    @Override
    public void inject(PlayerMainActivity mainActivity) {
        playerMainActivityMembersInjector.injectMembers(mainActivity);
    }

    @Override
    public void inject(DownloadSettingActivity downloadSetting) {
        downloadSettingActivityMembersInjector.injectMembers(downloadSetting);
    }

    /**
     * Fills the private scope setting screen from the password-change presenter.
     */
    @Override
    public void inject(PrivateScopeSettingActivity open) {

        privateScopeSettingActivityMembersInjector.injectMembers(open);
    }

    /**
     * No dependencies are wired for this screen. The call goes to the do-nothing injector, so the
     * method exists only to satisfy the interface.
     */
    @Override
    public void inject(AboutUsActivity aboutUsActivity) {
        MembersInjectors.noOp().injectMembers(aboutUsActivity);
    }

    /**
     * Same private folder presenter provider as PlayerMainActivity.
     */
    @Override
    public void inject(PrivateScopeActivity privateScope) {
        privateScopeActivityMembersInjector.injectMembers(privateScope);
    }

    @Override
    public void inject(PrivateScopePasswordActivity scopePassword) {
        privateScopePasswordActivityMembersInjector.injectMembers(scopePassword);
    }

    @Override
    public void inject(DownloadSettingCoreNumActivity coreNumActivity) {
        downloadSettingCoreNumActivityMembersInjector.injectMembers(coreNumActivity);
    }

    /**
     * MainActivity receives the download-list presenter whose members come from the BasePresenter
     * injector.
     */
    @Override
    public void inject(MainActivity mainActivity) {
        mainActivityMembersInjector.injectMembers(mainActivity);
    }

    @Override
    public void inject(WelcomeActivity welcomeActivity) {
        welcomeActivityMembersInjector.injectMembers(welcomeActivity);
    }

    @Override
    public void inject(LoginMainActivity loginMainActivity) {
        loginMainActivityMembersInjector.injectMembers(loginMainActivity);
    }

    @Override
    public void inject(PhoneLoginActivity aBoolean) {
        phoneLoginActivityMembersInjector.injectMembers(aBoolean);
    }

    @Override
    public void inject(PhoneRegisterActivity phoneRegisterActivity) {
        phoneRegisterActivityMembersInjector.injectMembers(phoneRegisterActivity);
    }

    @Override
    public void inject(RegisterCodeActivity registerCodeActivity) {
        registerCodeActivityMembersInjector.injectMembers(registerCodeActivity);
    }

    @Override
    public void inject(PhoneChangeActivity phoneChangeActivity) {
        phoneChangeActivityMembersInjector.injectMembers(phoneChangeActivity);
    }

    /**
     * Named differently from the other overloads, so callers must call injectChoiceAreaCode by
     * name.
     */
    @Override
    public void injectChoiceAreaCode(ChoiceAreaCodeActivity codeActivity) {
        choiceAreaCodeActivityMembersInjector.injectMembers(codeActivity);
    }

    @Override
    public void inject(ForgetPasswordCodeActivity passwordCode) {
        forgetPasswordCodeActivityMembersInjector.injectMembers(passwordCode);
    }

    @Override
    public void inject(ForgetPasswordActivity loginActivity) {
        forgetPasswordActivityMembersInjector.injectMembers(loginActivity);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
        splashActivityMembersInjector.injectMembers(splashActivity);
    }

    @Override
    public void inject(UserBasicInfoActivity userBasicInfoActivity) {
        userBasicInfoActivityMembersInjector.injectMembers(userBasicInfoActivity);
    }

    @Override
    public void inject(MoveActivity moveActivity) {
        moveActivityMembersInjector.injectMembers(moveActivity);
    }

    /**
     * The parameter is the play-list detail activity; it receives the PlayFolderManagePresenter.
     */
    @Override
    public void inject(PlayListDetailActivity presenter) {
        playListDetailActivityMembersInjector.injectMembers(presenter);
    }

    @Override
    public void inject(SearchResultActivity activity) {
        searchResultActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Separately named entry point; it fills ChangeInfoActivity with the update presenter.
     */
    @Override
    public void injectChangeInfo(ChangeInfoActivity activity) {
        changeInfoActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Separately named entry point; it shares its presenter provider with the gender and no-link
     * screens.
     */
    @Override
    public void injectChangeNick(ChangeNickActivity nickActivity) {
        changeNickActivityMembersInjector.injectMembers(nickActivity);
    }

    @Override
    public void inject(ChangeGenderActivity changeGenderActivity) {
        changeGenderActivityMembersInjector.injectMembers(changeGenderActivity);
    }

    @Override
    public void inject(ShareFileActivityNew open) {
        shareFileActivityMembersInjector.injectMembers(open);
    }

    @Override
    public void inject(ShareSendActivityNew caller) {
        shareSendActivityMembersInjector.injectMembers(caller);
    }

    @Override
    public void inject(ShareSelectImagesActivity selectImagesActivity) {
        shareSelectImagesActivityMembersInjector.injectMembers(selectImagesActivity);
    }

    @Override
    public void inject(ReceivedImagesActivity imagesActivity) {
        receivedImagesActivityMembersInjector.injectMembers(imagesActivity);
    }

    @Override
    public void inject(ReceivedMusicsActivity imagesActivity) {
        receivedMusicsActivityMembersInjector.injectMembers(imagesActivity);
    }

    @Override
    public void inject(ReceivedVideosActivity receivedVideosAct) {
        receivedVideosActivityMembersInjector.injectMembers(receivedVideosAct);
    }

    @Override
    public void inject(ShareReceivedActivityNew activity) {
        shareReceivedActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ShareSelectVideosActivity videosActivity) {
        shareSelectVideosActivityMembersInjector.injectMembers(videosActivity);
    }

    @Override
    public void inject(ReceivedAppsActivity receivedApps) {
        receivedAppsActivityMembersInjector.injectMembers(receivedApps);
    }

    @Override
    public void inject(FeedBackActivity feedBackActivity) {
        feedBackActivityMembersInjector.injectMembers(feedBackActivity);
    }

    @SuppressWarnings("unused")
    @Override
    public void inject(ShareHelpActivity helpActivity) {
        shareHelpActivityMembersInjector.injectMembers(helpActivity);
    }

    @Override
    public void inject(ShareHistoryActivity shareHistoryAct) {
        shareHistoryActivityMembersInjector.injectMembers(shareHistoryAct);
    }

    @Override
    public void inject(SharePrivatePasswordAcitivty passwordAcitivty) {
        sharePrivatePasswordActivityMembersInjector.injectMembers(passwordAcitivty);
    }

    @Override
    public void inject(SharePrivateVideoActivity videoAct) {
        sharePrivateVideoActivityMembersInjector.injectMembers(videoAct);
    }

    @Override
    public void inject(DownLoadDeleteTaskActivity downLoadDeleteTask) {
        downLoadDeleteTaskActivityMembersInjector.injectMembers(downLoadDeleteTask);
    }

    /**
     * This and the next three settings screens receive no dependencies; each call goes to the
     * do-nothing injector.
     */
    @SuppressWarnings("unused")
    @Override
    public void inject(NotifiSettingActivity notifiSetting) {
        MembersInjectors.noOp().injectMembers(notifiSetting);
    }

    @SuppressWarnings("unused")
    @Override
    public void inject(TransferSettingActivity notifiSetting) {
        MembersInjectors.noOp().injectMembers(notifiSetting);
    }

    @SuppressWarnings("unused")
    @Override
    public void inject(LanguageSettingActivity languageSetting) {
        MembersInjectors.noOp().injectMembers(languageSetting);
    }

    @SuppressWarnings("unused")
    @Override
    public void inject(StorageSettingActivity storageSetting) {
        MembersInjectors.noOp().injectMembers(storageSetting);
    }

    @Override
    public void inject(ShareWaitReceiveActivity receiveActivity) {
        shareWaitReceiveActivityMembersInjector.injectMembers(receiveActivity);
    }


    @Override
    public void inject(ShareWaitSendActivity waitSendActivity) {
        shareWaitSendActivityMembersInjector.injectMembers(waitSendActivity);
    }

    /**
     * The guide screen has nothing to inject, so the call does nothing.
     */
    @Override
    public void inject(GuideActivity guideActivity) {
        MembersInjectors.noOp().injectMembers(guideActivity);
    }

    @Override
    public void inject(FollowedUsersActivity activity) {
        followUsersActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(UserSpaceActivity activity) {
        userSpaceActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(UserSpaceDetailActivity spaceDetailActivity) {
        userSpaceDetailActivityMembersInjector.injectMembers(spaceDetailActivity);
    }

    @Override
    public void inject(ShareNoLinkActivity shareNoLinkActivity) {
        shareNoLinkActivityMembersInjector.injectMembers(shareNoLinkActivity);
    }

    /**
     * Fills the hot video details screen with the player-package SearchPresenter.
     */
    @Override
    public void inject(HotVideoDetailsActivity detailsActivity) {
        hotVideoDetailsActivityMembersInjector.injectMembers(detailsActivity);
    }

    /**
     * The permission settings screen is routed to the do-nothing injector as well.
     */
    @Override
    public void inject(PremissionSettingActivity settingActivity) {
        MembersInjectors.noOp().injectMembers(settingActivity);
    }

    /**
     * Collects optional modules before the component is built. Setters reject null, and build
     * supplies defaults for anything left unset.
     */
    public static final class Builder {
        /**
         * ProviderModule held under this field name, set by providerModule or defaulted in build.
         */
        private ProviderModule appTransfers;
        /**
         * NetworkModule held under this field name, set by networkModule or defaulted in build.
         */
        private NetworkModule configurations;

        /**
         * Private, so builders come only from DaggerAppComponent.builder.
         */
        private Builder() {
        }

        /**
         * Fills each unset module with a default-constructed one, then runs the component
         * constructor. A second call makes another independent component.
         */
        public ActivityComponent build() {
            // Only a module the caller never supplied is replaced; one set through a setter is
            // kept.
            if (appTransfers == null) {
                this.appTransfers = new ProviderModule();
            }
            if (configurations == null) {
                this.configurations = new NetworkModule();
            }
            return new DaggerAppComponent(this);
        }

        public Builder providerModule(ProviderModule providerModule) {
            // Fails at once with a NullPointerException naming the parameter, instead of storing
            // null for build to replace silently.
            if (providerModule == null) {
                throw new NullPointerException("providerModule");
            }
            this.appTransfers = providerModule;
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            // Same null check as providerModule. Returning this lets the setters be chained before
            // build.
            if (networkModule == null) {
                throw new NullPointerException("networkModule");
            }
            this.configurations = networkModule;
            return this;
        }
    }
}
