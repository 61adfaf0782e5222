package com.evsatix.player.di.component;

import com.evsatix.player.MainActivity;
import com.evsatix.player.MainActivityMembersInjector;
import com.evsatix.player.account.service2.AccountInfo;
import com.evsatix.player.account.service2.AccountInfoFactory;
import com.evsatix.player.account.service2.AccountSettings;
import com.evsatix.player.account.service2.AccountSettingsFactory;
import com.evsatix.player.account.models.impl.AccountSplashModel;
import com.evsatix.player.account.models.impl.AccountSplashModelFactory;
import com.evsatix.player.account.models.impl.AreaCodeModel;
import com.evsatix.player.account.models.impl.AreaCodeModelFactory;
import com.evsatix.player.account.models.impl.ChangeInfoModel;
import com.evsatix.player.account.models.impl.ChangeInfoModelFactory;
import com.evsatix.player.account.models.impl.FeedBackModel;
import com.evsatix.player.account.models.impl.FeedBackModelFactory;
import com.evsatix.player.account.models.impl.ForgetPasswordCodeModel;
import com.evsatix.player.account.models.impl.ForgetPasswordCodeModelFactory;
import com.evsatix.player.account.models.impl.ForgetPasswordModel;
import com.evsatix.player.account.models.impl.ForgetPasswordModelFactory;
import com.evsatix.player.account.models.impl.InternalLoginModel;
import com.evsatix.player.account.models.impl.InternalLoginModelFactory;
import com.evsatix.player.account.models.impl.PhoneChangeModel;
import com.evsatix.player.account.models.impl.PhoneChangeModelFactory;
import com.evsatix.player.account.models.impl.PhoneLoginModel;
import com.evsatix.player.account.models.impl.PhoneLoginModelFactory;
import com.evsatix.player.account.models.impl.PhoneRegisterModel;
import com.evsatix.player.account.models.impl.PhoneRegisterModelFactory;
import com.evsatix.player.account.models.impl.RegisterCodeModel;
import com.evsatix.player.account.models.impl.RegisterCodeModelFactory;
import com.evsatix.player.account.models.impl.UserBasicInfoModel;
import com.evsatix.player.account.models.impl.UserBasicInfoModelFactory;
import com.evsatix.player.account.models.impl.UserInfoModel;
import com.evsatix.player.account.models.impl.UserInfoModelFactory;
import com.evsatix.player.account.presenter.impl.AccountSplashPresenter;
import com.evsatix.player.account.presenter.impl.AccountSplashPresenterFactory;
import com.evsatix.player.account.service2.AreaCodePresenter;
import com.evsatix.player.account.presenter.impl.AreaCodePresenterFactory;
import com.evsatix.player.account.presenter.impl.ChangeInfoPresenter;
import com.evsatix.player.account.presenter.impl.ChangeInfoPresenterFactory;
import com.evsatix.player.account.presenter.impl.FeedBackPresenter;
import com.evsatix.player.account.presenter.impl.FeedBackPresenterFactory;
import com.evsatix.player.account.presenter.impl.ForgetPasswordCodePresenter;
import com.evsatix.player.account.presenter.impl.ForgetPasswordCodePresenterFactory;
import com.evsatix.player.account.presenter.impl.InternalLoginPresenter;
import com.evsatix.player.account.presenter.impl.InternalLoginPresenterFactory;
import com.evsatix.player.account.presenter.impl.LoginMainPresenter;
import com.evsatix.player.account.presenter.impl.LoginMainPresenterFactory;
import com.evsatix.player.account.presenter.impl.MainPresenter;
import com.evsatix.player.account.presenter.impl.MainPresenterFactory;
import com.evsatix.player.account.presenter.impl.MainPresenterMembersInjector;
import com.evsatix.player.account.presenter.impl.PhoneChangePresenter;
import com.evsatix.player.account.presenter.impl.PhoneChangePresenterFactory;
import com.evsatix.player.account.presenter.PhoneLoginPresenter;
import com.evsatix.player.account.presenter.PhoneLoginPresenterFactory;
import com.evsatix.player.account.presenter.impl.PhoneRegisterPresenter;
import com.evsatix.player.account.presenter.impl.PhoneRegisterPresenterFactory;
import com.evsatix.player.account.presenter.impl.RegisterCodePresenter;
import com.evsatix.player.account.presenter.impl.RegisterCodePresenterFactory;
import com.evsatix.player.account.presenter.impl.UserBasicInfoPresenter;
import com.evsatix.player.account.presenter.impl.UserBasicInfoPresenterFactory;
import com.evsatix.player.account.presenter.impl.UserInfoPresenter;
import com.evsatix.player.account.presenter.impl.UserInfoPresenterFactory;
import com.evsatix.player.account.presenter.VerifyPhonePresenter;
import com.evsatix.player.account.presenter.VerifyPhonePresenterFactory;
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
import com.evsatix.player.account.views.impl.activity.LoginMainActivityMembersInjector;
import com.evsatix.player.account.views.impl.activity.PhoneChangeActivity;
import com.evsatix.player.account.views.impl.activity.PhoneChangeActivityMembersInjector;
import com.evsatix.player.account.views.impl.activity.PhoneLoginActivity;
import com.evsatix.player.account.views.impl.activity.PhoneLoginActivityMembersInjector;
import com.evsatix.player.account.views.impl.activity.PhoneRegisterActivity;
import com.evsatix.player.account.views.impl.activity.PhoneRegisterActivityMembersInjector;
import com.evsatix.player.account.views.impl.activity.RegisterCodeActivity;
import com.evsatix.player.account.views.impl.activity.RegisterCodeActivityMembersInjector;
import com.evsatix.player.account.views.impl.activity.SplashActivity;
import com.evsatix.player.account.views.impl.activity.SplashActivityMembersInjector;
import com.evsatix.player.account.views.impl.activity.UserBasicInfoActivity;
import com.evsatix.player.account.views.impl.activity.UserBasicInfoActivityMembersInjector;
import com.evsatix.player.base.presenter.impl.BasePresenter;
import com.evsatix.player.base.presenter.impl.BasePresenterMembersInjector;
import com.evsatix.player.module.NetworkModule;
import com.evsatix.player.module.ProviderModule;
import com.evsatix.player.own.models.DownloadListModel;
import com.evsatix.player.own.models.impl.DownloadTasksModel;
import com.evsatix.player.own.models.impl.DownloadTasksModelFactory;
import com.evsatix.player.player.models.impl.FolderModelImpl;
import com.evsatix.player.own.models.impl.FolderModelImplFactory;
import com.evsatix.player.own.models.impl.FollowUserModel;
import com.evsatix.player.own.models.impl.FollowUserModelFactory;
import com.evsatix.player.own.models.FollowingModel;
import com.evsatix.player.own.models.impl.FollowingModelFactory;
import com.evsatix.player.own.models.impl.PasswordCheckModel;
import com.evsatix.player.own.models.impl.PasswordCheckModelFactory;
import com.evsatix.player.own.models.impl.PasswordSaveModel;
import com.evsatix.player.own.models.impl.PasswordSaveModelFactory;
import com.evsatix.player.own.models.impl.PlaceholderModel;
import com.evsatix.player.own.models.impl.PlaceholderModelFactory;
import com.evsatix.player.own.models.impl.ReceivedListRepository;
import com.evsatix.player.own.models.impl.ReceivedListRepositoryFactory;
import com.evsatix.player.own.models.ResultModel;
import com.evsatix.player.own.models.impl.ResultModelFactory;
import com.evsatix.player.own.models.impl.SignedUrlModel;
import com.evsatix.player.own.models.impl.SignedUrlModelFactory;
import com.evsatix.player.own.presenter.ConfigPresenter;
import com.evsatix.player.own.presenter.ConfigPresenterFactory;
import com.evsatix.player.own.presenter.DownloadCountPresenter;
import com.evsatix.player.own.presenter.DownloadCountPresenterFactory;
import com.evsatix.player.own.presenter.impl.DownloadCountPresenterMembersInjector;
import com.evsatix.player.own.presenter.DownloadedListPresenter;
import com.evsatix.player.own.presenter.DownloadedListPresenterFactory;
import com.evsatix.player.own.presenter.FollowedUsersPresenter;
import com.evsatix.player.own.presenter.FollowedUsersPresenterFactory;
import com.evsatix.player.own.presenter.PasswordChangePresenter;
import com.evsatix.player.own.presenter.PasswordChangePresenterFactory;
import com.evsatix.player.own.presenter.impl.PasswordPresenter;
import com.evsatix.player.own.presenter.impl.PasswordPresenterFactory;
import com.evsatix.player.own.presenter.PrivateFolderPresenter;
import com.evsatix.player.own.presenter.PrivateFolderPresenterFactory;
import com.evsatix.player.own.presenter.impl.PrivateFolderPresenterMembersInjector;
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
import com.evsatix.player.own.views.impl.activity.DownloadSettingActivityMembersInjector;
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
import com.evsatix.player.player.models.impl.FolderModel;
import com.evsatix.player.player.models.impl.FolderModelFactory;
import com.evsatix.player.player.models.impl.FolderModelMembersInjector;
import com.evsatix.player.player.models.impl.FolderScanModel;
import com.evsatix.player.player.models.impl.FolderScanModelFactory;
import com.evsatix.player.player.models.impl.MoveModel;
import com.evsatix.player.player.models.impl.MoveModelFactory;
import com.evsatix.player.player.models.impl.SearchModel;
import com.evsatix.player.player.models.impl.SearchModelFactory;
import com.evsatix.player.player.models.impl.SplashScreenModel;
import com.evsatix.player.player.models.impl.SplashScreenModelFactory;
import com.evsatix.player.player.presenter.impl.FolderListPresenter;
import com.evsatix.player.player.presenter.impl.FolderListPresenterFactory;
import com.evsatix.player.player.presenter.impl.HotVideoDetailsPresenter;
import com.evsatix.player.player.presenter.impl.HotVideoDetailsPresenterFactory;
import com.evsatix.player.player.presenter.impl.HotVideoDetailsPresenterMembersInjector;
import com.evsatix.player.player.presenter.impl.MovePresenter;
import com.evsatix.player.player.presenter.MovePresenterFactory;
import com.evsatix.player.player.presenter.MovePresenterMembersInjector;
import com.evsatix.player.player.presenter.PlayFolderInfoPresenter;
import com.evsatix.player.player.presenter.PlayFolderInfoPresenterFactory;
import com.evsatix.player.player.presenter.impl.PlayListDetailPresenter;
import com.evsatix.player.player.presenter.impl.PlayListDetailPresenterFactory;
import com.evsatix.player.player.presenter.impl.PlayListDetailPresenterMembersInjector;
import com.evsatix.player.player.presenter.SplashPresenter;
import com.evsatix.player.player.presenter.SplashPresenterFactory;
import com.evsatix.player.player.views.impl.activity.AllVideoActivity;
import com.evsatix.player.player.views.impl.activity.AllVideoActivityMembersInjector;
import com.evsatix.player.player.views.impl.activity.GuideActivity;
import com.evsatix.player.player.views.impl.activity.HotVideoDetailsActivity;
import com.evsatix.player.player.views.impl.activity.HotVideoDetailsActivityMembersInjector;
import com.evsatix.player.player.views.impl.activity.MoveActivity;
import com.evsatix.player.player.views.impl.activity.MoveActivityMembersInjector;
import com.evsatix.player.player.views.impl.activity.PlayListActivity;
import com.evsatix.player.player.views.impl.activity.PlayListActivityMembersInjector;
import com.evsatix.player.player.views.impl.activity.PlayListDetailActivity;
import com.evsatix.player.player.views.impl.activity.PlayListDetailActivityMembersInjector;
import com.evsatix.player.player.views.impl.activity.PlayerMainActivity;
import com.evsatix.player.player.views.impl.activity.PlayerMainActivityMembersInjector;
import com.evsatix.player.player.views.impl.activity.PremissionSettingActivity;
import com.evsatix.player.player.views.impl.activity.WelcomeActivity;
import com.evsatix.player.player.views.impl.activity.WelcomeActivityMembersInjector;
import com.evsatix.player.resource.model.impl.HotResourceRemote;
import com.evsatix.player.resource.model.impl.HotResourceRemoteFactory;
import com.evsatix.player.resource.model.impl.ResourceListModelFactory;
import com.evsatix.player.resource.model.impl.ResourceListModelImpl;
import com.evsatix.player.resource.model.impl.SearchRecordModel;
import com.evsatix.player.resource.model.impl.SearchRecordModelFactory;
import com.evsatix.player.resource.model.impl.SearchResourceRemote;
import com.evsatix.player.resource.model.impl.SearchResourceRemoteFactory;
import com.evsatix.player.resource.model.impl.SearchResultRemote;
import com.evsatix.player.resource.model.impl.SearchResultRemoteFactory;
import com.evsatix.player.resource.presenter.impl.SearchResultPresenter;
import com.evsatix.player.resource.presenter.impl.SearchResultPresenterFactory;
import com.evsatix.player.resource.presenter.impl.SearchResultPresenterMembersInjector;
import com.evsatix.player.resource.presenter.SearchVideoPresenter;
import com.evsatix.player.resource.presenter.impl.SearchVideoPresenterFactory;
import com.evsatix.player.resource.presenter.impl.SearchVideoPresenterMembersInjector;
import com.evsatix.player.resource.presenter.UserSpacePresenter;
import com.evsatix.player.resource.presenter.UserSpacePresenterFactory;
import com.evsatix.player.resource.presenter.UserSpacePresenterMembersInjector;
import com.evsatix.player.resource.views.impl.activity.SearchResultActivity;
import com.evsatix.player.resource.views.impl.activity.SearchResultActivityMembersInjector;
import com.evsatix.player.resource.views.impl.activity.UserSpaceActivity;
import com.evsatix.player.resource.views.impl.activity.UserSpaceActivityMembersInjector;
import com.evsatix.player.resource.views.impl.activity.UserSpaceDetailActivity;
import com.evsatix.player.resource.views.impl.activity.UserSpaceDetailActivityMembersInjector;
import com.evsatix.player.share.models.impl.MediaSelectModel;
import com.evsatix.player.share.models.impl.MediaSelectModelFactory;
import com.evsatix.player.share.models.core.ReceiveTaskRepository;
import com.evsatix.player.share.models.core.ReceiveTaskRepositoryFactory;
import com.evsatix.player.share.models.impl.ReceivedAppsModel;
import com.evsatix.player.share.models.impl.ReceivedAppsModelFactory;
import com.evsatix.player.share.models.impl.ReceivedImagesModel;
import com.evsatix.player.share.models.impl.ReceivedImagesModelFactory;
import com.evsatix.player.share.models.impl.ReceivedMusicsModel;
import com.evsatix.player.share.models.impl.ReceivedMusicsModelFactory;
import com.evsatix.player.share.models.impl.ReceivedVideosModel;
import com.evsatix.player.share.models.impl.ReceivedVideosModelFactory;
import com.evsatix.player.share.models.impl.SendFilesModel;
import com.evsatix.player.share.models.impl.SendFilesModelFactory;
import com.evsatix.player.share.models.core.SendTaskRepository;
import com.evsatix.player.share.models.core.SendTaskRepositoryFactory;
import com.evsatix.player.share.models.ShareFileModel;
import com.evsatix.player.share.models.impl.ShareFileModelFactory;
import com.evsatix.player.share.models.impl.ShareHelpModel;
import com.evsatix.player.share.models.impl.ShareHelpModelFactory;
import com.evsatix.player.share.models.impl.ShareHistoryModel;
import com.evsatix.player.share.models.impl.ShareHistoryModelFactory;
import com.evsatix.player.share.models.impl.SharePrivatePasswordModel;
import com.evsatix.player.share.models.impl.SharePrivatePasswordModelFactory;
import com.evsatix.player.share.models.impl.SharePrivateVideoModel;
import com.evsatix.player.share.models.impl.SharePrivateVideoModelFactory;
import com.evsatix.player.share.models.impl.ShareReceivedModel;
import com.evsatix.player.share.models.impl.ShareReceivedModelFactory;
import com.evsatix.player.share.models.impl.ShareSendModel;
import com.evsatix.player.share.models.impl.ShareSendModelFactory;
import com.evsatix.player.share.presenters.ReceiveTaskPresenter;
import com.evsatix.player.share.presenters.ReceiveTaskPresenterFactory;
import com.evsatix.player.share.presenters.impl.ReceivedAppsPresenter;
import com.evsatix.player.share.presenters.impl.ReceivedAppsPresenterFactory;
import com.evsatix.player.share.presenters.impl.ReceivedImagesPresenter;
import com.evsatix.player.share.presenters.impl.ReceivedImagesPresenterFactory;
import com.evsatix.player.share.presenters.impl.ReceivedMusicsPresenter;
import com.evsatix.player.share.presenters.impl.ReceivedMusicsPresenterFactory;
import com.evsatix.player.share.presenters.impl.ReceivedVideosPresenter;
import com.evsatix.player.share.presenters.impl.ReceivedVideosPresenterFactory;
import com.evsatix.player.share.presenters.SendTaskPresenter;
import com.evsatix.player.share.presenters.SendTaskPresenterFactory;
import com.evsatix.player.share.presenters.impl.ShareFilePresenter;
import com.evsatix.player.share.presenters.impl.ShareFilePresenterFactory;
import com.evsatix.player.share.presenters.impl.ShareHelpPresenter;
import com.evsatix.player.share.presenters.impl.ShareHelpPresenterFactory;
import com.evsatix.player.share.presenters.impl.ShareHistoryPresenter;
import com.evsatix.player.share.presenters.impl.ShareHistoryPresenterFactory;
import com.evsatix.player.share.presenters.impl.SharePrivatePasswordPresenter;
import com.evsatix.player.share.presenters.impl.SharePrivatePasswordPresenterFactory;
import com.evsatix.player.share.presenters.impl.SharePrivatePasswordPresenterMembersInjector;
import com.evsatix.player.share.presenters.impl.SharePrivateVideoPresenter;
import com.evsatix.player.share.presenters.impl.SharePrivateVideoPresenterFactory;
import com.evsatix.player.share.presenters.impl.SharePrivateVideoPresenterMembersInjector;
import com.evsatix.player.share.presenters.impl.ShareReceivedPresenter;
import com.evsatix.player.share.presenters.impl.ShareReceivedPresenterFactory;
import com.evsatix.player.share.presenters.impl.ShareSelectPresenter;
import com.evsatix.player.share.presenters.impl.ShareSelectPresenterFactory;
import com.evsatix.player.share.presenters.impl.ShareSelectPresenterMembersInjector;
import com.evsatix.player.share.presenters.impl.ShareSendPresenter;
import com.evsatix.player.share.presenters.impl.ShareSendPresenterFactory;
import com.evsatix.player.share.views.impl.activity.ReceivedAppsActivity;
import com.evsatix.player.share.views.impl.activity.ReceivedAppsActivityMembersInjector;
import com.evsatix.player.share.views.impl.activity.ReceivedImagesActivity;
import com.evsatix.player.share.views.impl.activity.ReceivedImagesActivityMembersInjector;
import com.evsatix.player.share.views.impl.activity.ReceivedMusicsActivity;
import com.evsatix.player.share.views.impl.activity.ReceivedMusicsActivityMembersInjector;
import com.evsatix.player.share.views.impl.activity.ReceivedVideosActivity;
import com.evsatix.player.share.views.impl.activity.ReceivedVideosActivityMembersInjector;
import com.evsatix.player.share.views.impl.activity.ShareFileActivityNew;
import com.evsatix.player.share.views.impl.activity.ShareFileActivityNewMembersInjector;
import com.evsatix.player.share.views.impl.activity.ShareHelpActivity;
import com.evsatix.player.share.views.impl.activity.ShareHelpActivityMembersInjector;
import com.evsatix.player.share.views.impl.activity.ShareHistoryActivity;
import com.evsatix.player.share.views.impl.activity.ShareHistoryActivityMembersInjector;
import com.evsatix.player.share.views.impl.activity.ShareNoLinkActivity;
import com.evsatix.player.share.views.impl.activity.ShareNoLinkActivityMembersInjector;
import com.evsatix.player.share.views.impl.activity.SharePrivatePasswordAcitivty;
import com.evsatix.player.share.views.impl.activity.SharePrivatePasswordAcitivtyMembersInjector;
import com.evsatix.player.share.views.impl.activity.SharePrivateVideoActivity;
import com.evsatix.player.share.views.impl.activity.SharePrivateVideoActivityMembersInjector;
import com.evsatix.player.share.views.impl.activity.ShareReceivedActivityNew;
import com.evsatix.player.share.views.impl.activity.ShareReceivedActivityNewMembersInjector;
import com.evsatix.player.share.views.impl.activity.ShareSelectImagesActivity;
import com.evsatix.player.share.views.impl.activity.ShareSelectImagesActivityMembersInjector;
import com.evsatix.player.share.views.impl.activity.ShareSelectVideosActivity;
import com.evsatix.player.share.views.impl.activity.ShareSelectVideosActivityMembersInjector;
import com.evsatix.player.share.views.impl.activity.ShareSendActivityNew;
import com.evsatix.player.share.views.impl.activity.ShareSendActivityNewMembersInjector;
import com.evsatix.player.share.views.impl.activity.ShareWaitReceiveActivity;
import com.evsatix.player.share.views.impl.activity.ShareWaitReceiveActivityMembersInjector;
import com.evsatix.player.share.views.impl.activity.ShareWaitSendActivity;
import com.evsatix.player.share.views.impl.activity.ShareWaitSendActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerAppComponent implements ActivityComponent {
    private Provider<SearchResourceRemote> searchResourceRemoteProvider;
    private Provider<HotResourceRemote> hotResourceRemoteProvider;
    private Provider<ResourceListModelImpl> resourceListModelProvider;
    private Provider<SearchModel> searchModelProvider;
    private MembersInjector<UserSpacePresenter> userSpacePresenterMembersInjector;
    private Provider<UserSpacePresenter> userSpacePresenterProvider;
    private MembersInjector<AllVideoActivity> allVideoActivityMembersInjector;
    private Provider<FolderScanModel> folderScanModelProvider;
    private MembersInjector<FolderModel> folderModelMembersInjector;
    private Provider<FolderModel> folderModelProvider;
    private Provider<FolderListPresenter> folderListPresenterProvider;
    private MembersInjector<PlayListActivity> playListActivityMembersInjector;
    private Provider<InternalLoginModel> internalLoginModelProvider;
    private Provider<InternalLoginPresenter> internalLoginPresenterProvider;
    private MembersInjector<IInternaLoginActivity> internaLoginActivityMembersInjector;
    private Provider<DownloadTasksModel> downloadTasksModelProvider;
    private MembersInjector<DownloadCountPresenter> downloadCountPresenterMembersInjector;
    private Provider<FollowUserModel> followUserModelProvider;
    private Provider<DownloadCountPresenter> downloadCountPresenterProvider;
    private MembersInjector<DownLoadMainActivity> downloadMainActivityMembersInjector;
    private Provider<ResultModel> resultModelProvider;
    private Provider<VersionPresenter> versionPresenterProvider;
    private MembersInjector<SettingMainActivity> settingMainActivityMembersInjector;
    private Provider<DeviceModelImpl> deviceModelProvider;
    private Provider<PlayFolderInfoPresenter> playFolderInfoPresenterProvider;
    private MembersInjector<PrivateFolderPresenter> privateFolderPresenterMembersInjector;
    private Provider<FolderModelImpl> folderModelImplProvider;
    private Provider<PrivateFolderPresenter> privateFolderPresenterProvider;
    private MembersInjector<PlayerMainActivity> playerMainActivityMembersInjector;
    private Provider<PlaceholderModel> placeholderModelProvider;
    private Provider<ConfigPresenter> configPresenterProvider;
    private MembersInjector<DownloadSettingActivity> downloadSettingActivityMembersInjector;
    private Provider<PasswordSaveModel> passwordSaveModelProvider;
    private Provider<PasswordChangePresenter> passwordChangePresenterProvider;
    private MembersInjector<PrivateScopeSettingActivity> privateScopeSettingActivityMembersInjector;
    private MembersInjector<PrivateScopeActivity> privateScopeActivityMembersInjector;
    private Provider<PasswordCheckModel> passwordCheckModelProvider;
    private Provider<PasswordPresenter> passwordPresenterProvider;
    private MembersInjector<PrivateScopePasswordActivity> privateScopePasswordActivityMembersInjector;
    private Provider<ReceivedListRepository> receivedListRepositoryProvider;
    private Provider<ReceivedListPresenter> receivedListPresenterProvider;
    private MembersInjector<DownloadSettingCoreNumActivity> downloadSettingCoreNumActivityMembersInjector;
    private Provider<SignedUrlModel> signedUrlModelProvider;
    private MembersInjector<MainPresenter> mainPresenterMembersInjector;
    private Provider<AccountSettings> accountSettingsProvider;
    private Provider<MainPresenter> mainPresenterProvider;
    private MembersInjector<MainActivity> mainActivityMembersInjector;
    private Provider<SplashScreenModel> splashScreenModelProvider;
    private Provider<SplashPresenter> splashPresenterProvider;
    private MembersInjector<WelcomeActivity> welcomeActivityMembersInjector;
    private Provider<AccountInfo> accountInfoProvider;
    private Provider<LoginMainPresenter> loginMainPresenterProvider;
    private MembersInjector<LoginMainActivity> loginMainActivityMembersInjector;
    private Provider<PhoneLoginModel> phoneLoginModelProvider;
    private Provider<PhoneLoginPresenter> phoneLoginPresenterProvider;
    private MembersInjector<PhoneLoginActivity> phoneLoginActivityMembersInjector;
    private Provider<PhoneRegisterModel> phoneRegisterModelProvider;
    private Provider<PhoneRegisterPresenter> phoneRegisterPresenterProvider;
    private MembersInjector<PhoneRegisterActivity> phoneRegisterActivityMembersInjector;
    private Provider<RegisterCodeModel> registerCodeModelProvider;
    private Provider<RegisterCodePresenter> registerCodePresenterProvider;
    private MembersInjector<RegisterCodeActivity> registerCodeActivityMembersInjector;
    private Provider<PhoneChangeModel> phoneChangeModelProvider;
    private Provider<PhoneChangePresenter> phoneChangePresenterProvider;
    private MembersInjector<PhoneChangeActivity> phoneChangeActivityMembersInjector;
    private Provider<AreaCodeModel> areaCodeModelProvider;
    private Provider<AreaCodePresenter> areaCodePresenterProvider;
    private MembersInjector<ChoiceAreaCodeActivity> choiceAreaCodeActivityMembersInjector;
    private Provider<ForgetPasswordCodeModel> forgetPasswordCodeModelProvider;
    private Provider<ForgetPasswordCodePresenter> forgetPasswordCodePresenterProvider;
    private MembersInjector<ForgetPasswordCodeActivity> forgetPasswordCodeActivityMembersInjector;
    private Provider<ForgetPasswordModel> forgetPasswordModelProvider;
    private Provider<VerifyPhonePresenter> verifyPhonePresenterProvider;
    private MembersInjector<ForgetPasswordActivity> forgetPasswordActivityMembersInjector;
    private Provider<AccountSplashModel> accountSplashModelProvider;
    private Provider<AccountSplashPresenter> accountSplashPresenterProvider;
    private MembersInjector<SplashActivity> splashActivityMembersInjector;
    private Provider<UserBasicInfoModel> userBasicInfoModelProvider;
    private Provider<UserBasicInfoPresenter> userBasicInfoPresenterProvider;
    private MembersInjector<UserBasicInfoActivity> userBasicInfoActivityMembersInjector;
    private MembersInjector<MovePresenter> movePresenterMembersInjector;
    private Provider<MoveModel> moveModelProvider;
    private Provider<MovePresenter> movePresenterProvider;
    private MembersInjector<MoveActivity> moveActivityMembersInjector;
    private MembersInjector<PlayListDetailPresenter> playListDetailPresenterMembersInjector;
    private Provider<PlayListDetailPresenter> playListDetailPresenterProvider;
    private MembersInjector<PlayListDetailActivity> playListDetailActivityMembersInjector;
    private Provider<SearchResultRemote> searchResultRemoteProvider;
    private Provider<SearchRecordModel> searchRecordModelProvider;
    private MembersInjector<SearchResultPresenter> searchResultPresenterMembersInjector;
    private Provider<SearchResultPresenter> searchResultPresenterProvider;
    private MembersInjector<SearchResultActivity> searchResultActivityMembersInjector;
    private Provider<ChangeInfoModel> changeInfoModelProvider;
    private Provider<ChangeInfoPresenter> changeInfoPresenterProvider;
    private MembersInjector<ChangeInfoActivity> changeInfoActivityMembersInjector;
    private Provider<UserInfoModel> userInfoModelProvider;
    private Provider<UserInfoPresenter> userInfoPresenterProvider;
    private MembersInjector<ChangeNickActivity> changeNickActivityMembersInjector;
    private MembersInjector<ChangeGenderActivity> changeGenderActivityMembersInjector;
    private Provider<ShareFileModel> shareFileModelProvider;
    private Provider<ShareFilePresenter> shareFilePresenterProvider;
    private MembersInjector<ShareFileActivityNew> shareFileActivityMembersInjector;
    private Provider<ShareSendModel> shareSendModelProvider;
    private Provider<ShareSendPresenter> shareSendPresenterProvider;
    private MembersInjector<ShareSendActivityNew> shareSendActivityMembersInjector;
    private Provider<SendFilesModel> sendFilesModelProvider;
    private MembersInjector<ShareSelectPresenter> shareSelectPresenterMembersInjector;
    private Provider<MediaSelectModel> mediaSelectModelProvider;
    private Provider<ShareSelectPresenter> shareSelectPresenterProvider;
    private MembersInjector<ShareSelectImagesActivity> shareSelectImagesActivityMembersInjector;
    private Provider<ReceivedImagesModel> receivedImagesModelProvider;
    private Provider<ReceivedImagesPresenter> receivedImagesPresenterProvider;
    private MembersInjector<ReceivedImagesActivity> receivedImagesActivityMembersInjector;
    private Provider<ReceivedMusicsModel> receivedMusicsModelProvider;
    private Provider<ReceivedMusicsPresenter> receivedMusicsPresenterProvider;
    private MembersInjector<ReceivedMusicsActivity> receivedMusicsActivityMembersInjector;
    private Provider<ReceivedVideosModel> receivedVideosModelProvider;
    private Provider<ReceivedVideosPresenter> receivedVideosPresenterProvider;
    private MembersInjector<ReceivedVideosActivity> receivedVideosActivityMembersInjector;
    private Provider<ShareReceivedModel> shareReceivedModelProvider;
    private Provider<ShareReceivedPresenter> shareReceivedPresenterProvider;
    private MembersInjector<ShareReceivedActivityNew> shareReceivedActivityMembersInjector;
    private MembersInjector<ShareSelectVideosActivity> shareSelectVideosActivityMembersInjector;
    private Provider<ReceivedAppsModel> receivedAppsModelProvider;
    private Provider<ReceivedAppsPresenter> receivedAppsPresenterProvider;
    private MembersInjector<ReceivedAppsActivity> receivedAppsActivityMembersInjector;
    private Provider<FeedBackModel> feedBackModelProvider;
    private Provider<FeedBackPresenter> feedBackPresenterProvider;
    private MembersInjector<FeedBackActivity> feedBackActivityMembersInjector;
    private Provider<ShareHelpModel> shareHelpModelProvider;
    private Provider<ShareHelpPresenter> shareHelpPresenterProvider;
    private MembersInjector<ShareHelpActivity> shareHelpActivityMembersInjector;
    private Provider<ShareHistoryModel> shareHistoryModelProvider;
    private Provider<ShareHistoryPresenter> shareHistoryPresenterProvider;
    private MembersInjector<ShareHistoryActivity> shareHistoryActivityMembersInjector;
    private MembersInjector<SharePrivatePasswordPresenter> sharePrivatePasswordPresenterMembersInjector;
    private Provider<SharePrivatePasswordModel> sharePrivatePasswordModelProvider;
    private Provider<SharePrivatePasswordPresenter> sharePrivatePasswordPresenterProvider;
    private MembersInjector<SharePrivatePasswordAcitivty> sharePrivatePasswordActivityMembersInjector;
    private MembersInjector<SharePrivateVideoPresenter> sharePrivateVideoPresenterMembersInjector;
    private Provider<SharePrivateVideoModel> sharePrivateVideoModelProvider;
    private Provider<SharePrivateVideoPresenter> sharePrivateVideoPresenterProvider;
    private MembersInjector<SharePrivateVideoActivity> sharePrivateVideoActivityMembersInjector;
    private MembersInjector<BasePresenter<DownloadTaskView, DownloadListModel>> basePresenterMembersInjector;
    private MembersInjector<DownloadedListPresenter> downloadedListPresenterMembersInjector;
    private Provider<DownloadedListPresenter> downloadedListPresenterProvider;
    private MembersInjector<DownLoadDeleteTaskActivity> downLoadDeleteTaskActivityMembersInjector;
    private Provider<ReceiveTaskRepository> receiveTaskRepositoryProvider;
    private Provider<ReceiveTaskPresenter> receiveTaskPresenterProvider;
    private MembersInjector<ShareWaitReceiveActivity> shareWaitReceiveActivityMembersInjector;
    private Provider<SendTaskRepository> sendTaskRepositoryProvider;
    private Provider<SendTaskPresenter> sendTaskPresenterProvider;
    private MembersInjector<ShareWaitSendActivity> shareWaitSendActivityMembersInjector;
    private Provider<FollowingModel> followingModelProvider;
    private Provider<FollowedUsersPresenter> followedUsersPresenterProvider;
    private MembersInjector<FollowedUsersActivity> followUsersActivityMembersInjector;
    private MembersInjector<UserSpaceActivity> userSpaceActivityMembersInjector;
    private MembersInjector<SearchVideoPresenter> searchVideoPresenterMembersInjector;
    private Provider<SearchVideoPresenter> searchVideoPresenterProvider;
    private MembersInjector<UserSpaceDetailActivity> userSpaceDetailActivityMembersInjector;
    private MembersInjector<ShareNoLinkActivity> shareNoLinkActivityMembersInjector;
    private MembersInjector<HotVideoDetailsPresenter> hotVideoDetailsPresenterMembersInjector;
    private Provider<HotVideoDetailsPresenter> hotVideoDetailsPresenterProvider;
    private MembersInjector<HotVideoDetailsActivity> hotVideoDetailsActivityMembersInjector;

    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
        initialize1(builder);
        initialize2(builder);
        initialize3(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static ActivityComponent create() {
        return builder().build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.searchResourceRemoteProvider = SearchResourceRemoteFactory.create(MembersInjectors.noOp());
        this.hotResourceRemoteProvider = HotResourceRemoteFactory.create(MembersInjectors.noOp());
        this.resourceListModelProvider = ResourceListModelFactory.create(MembersInjectors.noOp());
        this.searchModelProvider = SearchModelFactory.create(MembersInjectors.noOp());
        this.userSpacePresenterMembersInjector = UserSpacePresenterMembersInjector.create(MembersInjectors.noOp(),
                searchResourceRemoteProvider, hotResourceRemoteProvider, resourceListModelProvider, searchModelProvider);
        this.userSpacePresenterProvider =
                UserSpacePresenterFactory.create(userSpacePresenterMembersInjector, searchResourceRemoteProvider);
        this.allVideoActivityMembersInjector =
                AllVideoActivityMembersInjector.create(MembersInjectors.noOp(), userSpacePresenterProvider);
        this.folderScanModelProvider = FolderScanModelFactory.create(MembersInjectors.noOp());
        this.folderModelMembersInjector = FolderModelMembersInjector.create(MembersInjectors.noOp(), folderScanModelProvider);
        this.folderModelProvider = FolderModelFactory.create(folderModelMembersInjector);
        this.folderListPresenterProvider = FolderListPresenterFactory.create(MembersInjectors.noOp(), folderModelProvider);
        this.playListActivityMembersInjector =
                PlayListActivityMembersInjector.create(MembersInjectors.noOp(), folderListPresenterProvider);
        this.internalLoginModelProvider = InternalLoginModelFactory.create(MembersInjectors.noOp());
        this.internalLoginPresenterProvider =
                InternalLoginPresenterFactory.create(MembersInjectors.noOp(), internalLoginModelProvider);
        this.internaLoginActivityMembersInjector =
                IInternaLoginActivityMembersInjector.create(MembersInjectors.noOp(), internalLoginPresenterProvider);
        this.downloadTasksModelProvider = DownloadTasksModelFactory.create(MembersInjectors.noOp());
        this.downloadCountPresenterMembersInjector =
                DownloadCountPresenterMembersInjector.create(MembersInjectors.noOp(), downloadTasksModelProvider);
        this.followUserModelProvider = FollowUserModelFactory.create(MembersInjectors.noOp());
        this.downloadCountPresenterProvider =
                DownloadCountPresenterFactory.create(downloadCountPresenterMembersInjector, followUserModelProvider);
        this.downloadMainActivityMembersInjector =
                DownLoadMainActivityMembersInjector.create(MembersInjectors.noOp(), downloadCountPresenterProvider);
        this.resultModelProvider = ResultModelFactory.create(MembersInjectors.noOp());
        this.versionPresenterProvider = VersionPresenterFactory.create(MembersInjectors.noOp(), resultModelProvider);
        this.settingMainActivityMembersInjector =
                SettingMainActivityMembersInjector.create(MembersInjectors.noOp(), versionPresenterProvider);
        this.deviceModelProvider = DeviceModelImplFactory.create(MembersInjectors.noOp());
        this.playFolderInfoPresenterProvider =
                PlayFolderInfoPresenterFactory.create(MembersInjectors.noOp(), deviceModelProvider);
        this.privateFolderPresenterMembersInjector =
                PrivateFolderPresenterMembersInjector.create(MembersInjectors.noOp(), folderModelProvider);
        this.folderModelImplProvider = FolderModelImplFactory.create(MembersInjectors.noOp());
        this.privateFolderPresenterProvider =
                PrivateFolderPresenterFactory.create(privateFolderPresenterMembersInjector, folderModelImplProvider);
        this.playerMainActivityMembersInjector = PlayerMainActivityMembersInjector.create(MembersInjectors.noOp(),
                playFolderInfoPresenterProvider, privateFolderPresenterProvider);
        this.placeholderModelProvider = PlaceholderModelFactory.create(MembersInjectors.noOp());
        this.configPresenterProvider = ConfigPresenterFactory.create(MembersInjectors.noOp(), placeholderModelProvider);
        this.downloadSettingActivityMembersInjector =
                DownloadSettingActivityMembersInjector.create(MembersInjectors.noOp(), configPresenterProvider);
        this.passwordSaveModelProvider = PasswordSaveModelFactory.create(MembersInjectors.noOp());
        this.passwordChangePresenterProvider =
                PasswordChangePresenterFactory.create(MembersInjectors.noOp(), passwordSaveModelProvider);
        this.privateScopeSettingActivityMembersInjector =
                PrivateScopeSettingActivityMembersInjector.create(MembersInjectors.noOp(), passwordChangePresenterProvider);
        this.privateScopeActivityMembersInjector =
                PrivateScopeActivityMembersInjector.create(MembersInjectors.noOp(), privateFolderPresenterProvider);
        this.passwordCheckModelProvider = PasswordCheckModelFactory.create(MembersInjectors.noOp());
        this.passwordPresenterProvider = PasswordPresenterFactory.create(MembersInjectors.noOp(), passwordCheckModelProvider);
        this.privateScopePasswordActivityMembersInjector =
                PrivateScopePasswordActivityMembersInjector.create(MembersInjectors.noOp(), passwordPresenterProvider);
        this.receivedListRepositoryProvider = ReceivedListRepositoryFactory.create(MembersInjectors.noOp());
        this.receivedListPresenterProvider =
                ReceivedListPresenterFactory.create(MembersInjectors.noOp(), receivedListRepositoryProvider);
        this.downloadSettingCoreNumActivityMembersInjector =
                DownloadSettingCoreNumActivityMembersInjector.create(MembersInjectors.noOp(), receivedListPresenterProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize1(final Builder builder) {
        this.signedUrlModelProvider = SignedUrlModelFactory.create(MembersInjectors.noOp());
        this.mainPresenterMembersInjector =
                MainPresenterMembersInjector.create(MembersInjectors.noOp(), signedUrlModelProvider);
        this.accountSettingsProvider = AccountSettingsFactory.create(MembersInjectors.noOp());
        this.mainPresenterProvider = MainPresenterFactory.create(mainPresenterMembersInjector, accountSettingsProvider);
        this.mainActivityMembersInjector = MainActivityMembersInjector.create(MembersInjectors.noOp(), mainPresenterProvider);
        this.splashScreenModelProvider = SplashScreenModelFactory.create(MembersInjectors.noOp());
        this.splashPresenterProvider = SplashPresenterFactory.create(MembersInjectors.noOp(), splashScreenModelProvider);
        this.welcomeActivityMembersInjector =
                WelcomeActivityMembersInjector.create(MembersInjectors.noOp(), splashPresenterProvider);
        this.accountInfoProvider = AccountInfoFactory.create(MembersInjectors.noOp());
        this.loginMainPresenterProvider = LoginMainPresenterFactory.create(MembersInjectors.noOp(), accountInfoProvider);
        this.loginMainActivityMembersInjector =
                LoginMainActivityMembersInjector.create(MembersInjectors.noOp(), loginMainPresenterProvider);
        this.phoneLoginModelProvider = PhoneLoginModelFactory.create(MembersInjectors.noOp());
        this.phoneLoginPresenterProvider = PhoneLoginPresenterFactory.create(MembersInjectors.noOp(), phoneLoginModelProvider);
        this.phoneLoginActivityMembersInjector =
                PhoneLoginActivityMembersInjector.create(MembersInjectors.noOp(), phoneLoginPresenterProvider);
        this.phoneRegisterModelProvider = PhoneRegisterModelFactory.create(MembersInjectors.noOp());
        this.phoneRegisterPresenterProvider =
                PhoneRegisterPresenterFactory.create(MembersInjectors.noOp(), phoneRegisterModelProvider);
        this.phoneRegisterActivityMembersInjector =
                PhoneRegisterActivityMembersInjector.create(MembersInjectors.noOp(), phoneRegisterPresenterProvider);
        this.registerCodeModelProvider = RegisterCodeModelFactory.create(MembersInjectors.noOp());
        this.registerCodePresenterProvider =
                RegisterCodePresenterFactory.create(MembersInjectors.noOp(), registerCodeModelProvider);
        this.registerCodeActivityMembersInjector =
                RegisterCodeActivityMembersInjector.create(MembersInjectors.noOp(), registerCodePresenterProvider);
        this.phoneChangeModelProvider = PhoneChangeModelFactory.create(MembersInjectors.noOp());
        this.phoneChangePresenterProvider =
                PhoneChangePresenterFactory.create(MembersInjectors.noOp(), phoneChangeModelProvider);
        this.phoneChangeActivityMembersInjector =
                PhoneChangeActivityMembersInjector.create(MembersInjectors.noOp(), phoneChangePresenterProvider);
        this.areaCodeModelProvider = AreaCodeModelFactory.create(MembersInjectors.noOp());
        this.areaCodePresenterProvider = AreaCodePresenterFactory.create(MembersInjectors.noOp(), areaCodeModelProvider);
        this.choiceAreaCodeActivityMembersInjector =
                ChoiceAreaCodeActivityMembersInjector.create(MembersInjectors.noOp(), areaCodePresenterProvider);
        this.forgetPasswordCodeModelProvider = ForgetPasswordCodeModelFactory.create(MembersInjectors.noOp());
        this.forgetPasswordCodePresenterProvider =
                ForgetPasswordCodePresenterFactory.create(MembersInjectors.noOp(), forgetPasswordCodeModelProvider);
        this.forgetPasswordCodeActivityMembersInjector =
                ForgetPasswordCodeActivityMembersInjector.create(MembersInjectors.noOp(), forgetPasswordCodePresenterProvider);
        this.forgetPasswordModelProvider = ForgetPasswordModelFactory.create(MembersInjectors.noOp());
        this.verifyPhonePresenterProvider =
                VerifyPhonePresenterFactory.create(MembersInjectors.noOp(), forgetPasswordModelProvider);
        this.forgetPasswordActivityMembersInjector =
                ForgetPasswordActivityMembersInjector.create(MembersInjectors.noOp(), verifyPhonePresenterProvider);
        this.accountSplashModelProvider = AccountSplashModelFactory.create(MembersInjectors.noOp());
        this.accountSplashPresenterProvider =
                AccountSplashPresenterFactory.create(MembersInjectors.noOp(), accountSplashModelProvider);
        this.splashActivityMembersInjector =
                SplashActivityMembersInjector.create(MembersInjectors.noOp(), accountSplashPresenterProvider);
        this.userBasicInfoModelProvider = UserBasicInfoModelFactory.create(MembersInjectors.noOp());
        this.userBasicInfoPresenterProvider =
                UserBasicInfoPresenterFactory.create(MembersInjectors.noOp(), userBasicInfoModelProvider);
        this.userBasicInfoActivityMembersInjector =
                UserBasicInfoActivityMembersInjector.create(MembersInjectors.noOp(), userBasicInfoPresenterProvider);
        this.movePresenterMembersInjector =
                MovePresenterMembersInjector.create(MembersInjectors.noOp(), folderModelProvider, folderScanModelProvider);
        this.moveModelProvider = MoveModelFactory.create(MembersInjectors.noOp());
        this.movePresenterProvider = MovePresenterFactory.create(movePresenterMembersInjector, moveModelProvider);
        this.moveActivityMembersInjector = MoveActivityMembersInjector.create(MembersInjectors.noOp(), movePresenterProvider);
        this.playListDetailPresenterMembersInjector =
                PlayListDetailPresenterMembersInjector.create(MembersInjectors.noOp(), folderModelProvider);
        this.playListDetailPresenterProvider =
                PlayListDetailPresenterFactory.create(playListDetailPresenterMembersInjector, folderScanModelProvider);
        this.playListDetailActivityMembersInjector =
                PlayListDetailActivityMembersInjector.create(MembersInjectors.noOp(), playListDetailPresenterProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final Builder builder) {
        this.searchResultRemoteProvider = SearchResultRemoteFactory.create(MembersInjectors.noOp());
        this.searchRecordModelProvider = SearchRecordModelFactory.create(MembersInjectors.noOp());
        this.searchResultPresenterMembersInjector = SearchResultPresenterMembersInjector.create(MembersInjectors.noOp(),
                searchResultRemoteProvider, followUserModelProvider, searchRecordModelProvider);
        this.searchResultPresenterProvider =
                SearchResultPresenterFactory.create(searchResultPresenterMembersInjector, searchRecordModelProvider);
        this.searchResultActivityMembersInjector =
                SearchResultActivityMembersInjector.create(MembersInjectors.noOp(), searchResultPresenterProvider);
        this.changeInfoModelProvider = ChangeInfoModelFactory.create(MembersInjectors.noOp());
        this.changeInfoPresenterProvider = ChangeInfoPresenterFactory.create(MembersInjectors.noOp(), changeInfoModelProvider);
        this.changeInfoActivityMembersInjector =
                ChangeInfoActivityMembersInjector.create(MembersInjectors.noOp(), changeInfoPresenterProvider);
        this.userInfoModelProvider = UserInfoModelFactory.create(MembersInjectors.noOp());
        this.userInfoPresenterProvider = UserInfoPresenterFactory.create(MembersInjectors.noOp(), userInfoModelProvider);
        this.changeNickActivityMembersInjector =
                ChangeNickActivityMembersInjector.create(MembersInjectors.noOp(), userInfoPresenterProvider);
        this.changeGenderActivityMembersInjector =
                ChangeGenderActivityMembersInjector.create(MembersInjectors.noOp(), userInfoPresenterProvider);
        this.shareFileModelProvider = ShareFileModelFactory.create(MembersInjectors.noOp());
        this.shareFilePresenterProvider = ShareFilePresenterFactory.create(MembersInjectors.noOp(), shareFileModelProvider);
        this.shareFileActivityMembersInjector =
                ShareFileActivityNewMembersInjector.create(MembersInjectors.noOp(), shareFilePresenterProvider);
        this.shareSendModelProvider = ShareSendModelFactory.create(MembersInjectors.noOp());
        this.shareSendPresenterProvider = ShareSendPresenterFactory.create(MembersInjectors.noOp(), shareSendModelProvider);
        this.shareSendActivityMembersInjector =
                ShareSendActivityNewMembersInjector.create(MembersInjectors.noOp(), shareSendPresenterProvider);
        this.sendFilesModelProvider = SendFilesModelFactory.create(MembersInjectors.noOp());
        this.shareSelectPresenterMembersInjector =
                ShareSelectPresenterMembersInjector.create(MembersInjectors.noOp(), sendFilesModelProvider);
        this.mediaSelectModelProvider = MediaSelectModelFactory.create(MembersInjectors.noOp());
        this.shareSelectPresenterProvider =
                ShareSelectPresenterFactory.create(shareSelectPresenterMembersInjector, mediaSelectModelProvider);
        this.shareSelectImagesActivityMembersInjector =
                ShareSelectImagesActivityMembersInjector.create(MembersInjectors.noOp(), shareSelectPresenterProvider);
        this.receivedImagesModelProvider = ReceivedImagesModelFactory.create(MembersInjectors.noOp());
        this.receivedImagesPresenterProvider =
                ReceivedImagesPresenterFactory.create(MembersInjectors.noOp(), receivedImagesModelProvider);
        this.receivedImagesActivityMembersInjector =
                ReceivedImagesActivityMembersInjector.create(MembersInjectors.noOp(), receivedImagesPresenterProvider);
        this.receivedMusicsModelProvider = ReceivedMusicsModelFactory.create(MembersInjectors.noOp());
        this.receivedMusicsPresenterProvider =
                ReceivedMusicsPresenterFactory.create(MembersInjectors.noOp(), receivedMusicsModelProvider);
        this.receivedMusicsActivityMembersInjector =
                ReceivedMusicsActivityMembersInjector.create(MembersInjectors.noOp(), receivedMusicsPresenterProvider);
        this.receivedVideosModelProvider = ReceivedVideosModelFactory.create(MembersInjectors.noOp());
        this.receivedVideosPresenterProvider =
                ReceivedVideosPresenterFactory.create(MembersInjectors.noOp(), receivedVideosModelProvider);
        this.receivedVideosActivityMembersInjector =
                ReceivedVideosActivityMembersInjector.create(MembersInjectors.noOp(), receivedVideosPresenterProvider);
        this.shareReceivedModelProvider = ShareReceivedModelFactory.create(MembersInjectors.noOp());
        this.shareReceivedPresenterProvider =
                ShareReceivedPresenterFactory.create(MembersInjectors.noOp(), shareReceivedModelProvider);
        this.shareReceivedActivityMembersInjector =
                ShareReceivedActivityNewMembersInjector.create(MembersInjectors.noOp(), shareReceivedPresenterProvider);
        this.shareSelectVideosActivityMembersInjector =
                ShareSelectVideosActivityMembersInjector.create(MembersInjectors.noOp(), shareSelectPresenterProvider);
        this.receivedAppsModelProvider = ReceivedAppsModelFactory.create(MembersInjectors.noOp());
        this.receivedAppsPresenterProvider =
                ReceivedAppsPresenterFactory.create(MembersInjectors.noOp(), receivedAppsModelProvider);
        this.receivedAppsActivityMembersInjector =
                ReceivedAppsActivityMembersInjector.create(MembersInjectors.noOp(), receivedAppsPresenterProvider);
        this.feedBackModelProvider = FeedBackModelFactory.create(MembersInjectors.noOp());
        this.feedBackPresenterProvider = FeedBackPresenterFactory.create(MembersInjectors.noOp(), feedBackModelProvider);
        this.feedBackActivityMembersInjector =
                FeedBackActivityMembersInjector.create(MembersInjectors.noOp(), feedBackPresenterProvider);
        this.shareHelpModelProvider = ShareHelpModelFactory.create(MembersInjectors.noOp());
        this.shareHelpPresenterProvider = ShareHelpPresenterFactory.create(MembersInjectors.noOp(), shareHelpModelProvider);
        this.shareHelpActivityMembersInjector =
                ShareHelpActivityMembersInjector.create(MembersInjectors.noOp(), shareHelpPresenterProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize3(final Builder builder) {
        this.shareHistoryModelProvider = ShareHistoryModelFactory.create(MembersInjectors.noOp());
        this.shareHistoryPresenterProvider =
                ShareHistoryPresenterFactory.create(MembersInjectors.noOp(), shareHistoryModelProvider);
        this.shareHistoryActivityMembersInjector =
                ShareHistoryActivityMembersInjector.create(MembersInjectors.noOp(), shareHistoryPresenterProvider);
        this.sharePrivatePasswordPresenterMembersInjector = SharePrivatePasswordPresenterMembersInjector.create(
                MembersInjectors.noOp(), passwordCheckModelProvider, passwordSaveModelProvider);
        this.sharePrivatePasswordModelProvider = SharePrivatePasswordModelFactory.create(MembersInjectors.noOp());
        this.sharePrivatePasswordPresenterProvider = SharePrivatePasswordPresenterFactory.create(
                sharePrivatePasswordPresenterMembersInjector, sharePrivatePasswordModelProvider);
        this.sharePrivatePasswordActivityMembersInjector = SharePrivatePasswordAcitivtyMembersInjector.create(
                MembersInjectors.noOp(), sharePrivatePasswordPresenterProvider);
        this.sharePrivateVideoPresenterMembersInjector = SharePrivateVideoPresenterMembersInjector.create(
                MembersInjectors.noOp(), folderModelImplProvider, sendFilesModelProvider);
        this.sharePrivateVideoModelProvider = SharePrivateVideoModelFactory.create(MembersInjectors.noOp());
        this.sharePrivateVideoPresenterProvider = SharePrivateVideoPresenterFactory.create(
                sharePrivateVideoPresenterMembersInjector, sharePrivateVideoModelProvider);
        this.sharePrivateVideoActivityMembersInjector =
                SharePrivateVideoActivityMembersInjector.create(MembersInjectors.noOp(), sharePrivateVideoPresenterProvider);
        this.basePresenterMembersInjector =
                BasePresenterMembersInjector.create(MembersInjectors.noOp(), signedUrlModelProvider);
        this.downloadedListPresenterMembersInjector = MembersInjectors.delegatingTo(basePresenterMembersInjector);
        this.downloadedListPresenterProvider =
                DownloadedListPresenterFactory.create(downloadedListPresenterMembersInjector, downloadTasksModelProvider);
        this.downLoadDeleteTaskActivityMembersInjector =
                DownLoadDeleteTaskActivityMembersInjector.create(MembersInjectors.noOp(), downloadedListPresenterProvider);
        this.receiveTaskRepositoryProvider = ReceiveTaskRepositoryFactory.create(MembersInjectors.noOp());
        this.receiveTaskPresenterProvider =
                ReceiveTaskPresenterFactory.create(MembersInjectors.noOp(), receiveTaskRepositoryProvider);
        this.shareWaitReceiveActivityMembersInjector =
                ShareWaitReceiveActivityMembersInjector.create(MembersInjectors.noOp(), receiveTaskPresenterProvider);
        this.sendTaskRepositoryProvider = SendTaskRepositoryFactory.create(MembersInjectors.noOp());
        this.sendTaskPresenterProvider = SendTaskPresenterFactory.create(MembersInjectors.noOp(), sendTaskRepositoryProvider);
        this.shareWaitSendActivityMembersInjector =
                ShareWaitSendActivityMembersInjector.create(MembersInjectors.noOp(), sendTaskPresenterProvider);
        this.followingModelProvider = FollowingModelFactory.create(MembersInjectors.noOp());
        this.followedUsersPresenterProvider =
                FollowedUsersPresenterFactory.create(MembersInjectors.noOp(), followingModelProvider);
        this.followUsersActivityMembersInjector =
                FollowedUsersActivityMembersInjector.create(MembersInjectors.noOp(), followedUsersPresenterProvider);
        this.userSpaceActivityMembersInjector =
                UserSpaceActivityMembersInjector.create(MembersInjectors.noOp(), userSpacePresenterProvider);
        this.searchVideoPresenterMembersInjector =
                SearchVideoPresenterMembersInjector.create(MembersInjectors.noOp(), searchModelProvider);
        this.searchVideoPresenterProvider =
                SearchVideoPresenterFactory.create(searchVideoPresenterMembersInjector, hotResourceRemoteProvider);
        this.userSpaceDetailActivityMembersInjector =
                UserSpaceDetailActivityMembersInjector.create(MembersInjectors.noOp(), searchVideoPresenterProvider);
        this.shareNoLinkActivityMembersInjector =
                ShareNoLinkActivityMembersInjector.create(MembersInjectors.noOp(), userInfoPresenterProvider);
        this.hotVideoDetailsPresenterMembersInjector = HotVideoDetailsPresenterMembersInjector.create(
                MembersInjectors.noOp(), searchModelProvider, resourceListModelProvider, followUserModelProvider);
        this.hotVideoDetailsPresenterProvider =
                HotVideoDetailsPresenterFactory.create(hotVideoDetailsPresenterMembersInjector, searchModelProvider);
        this.hotVideoDetailsActivityMembersInjector =
                HotVideoDetailsActivityMembersInjector.create(MembersInjectors.noOp(), hotVideoDetailsPresenterProvider);
    }

    @Override
    public void injctckAllVideo(AllVideoActivity open) {
        allVideoActivityMembersInjector.injectMembers(open);
    }

    @Override
    public void injctckPlayListActivity(PlayListActivity playListActivity) {
        playListActivityMembersInjector.injectMembers(playListActivity);
    }

    @Override
    public void injctckInternaLogin(IInternaLoginActivity actlivity) {
        internaLoginActivityMembersInjector.injectMembers(actlivity);
    }

    @Override
    public void injctckDownLoadCount(DownLoadMainActivity downLoadCount) {
        downloadMainActivityMembersInjector.injectMembers(downLoadCount);
    }

    @SuppressWarnings("unused")
    @Override
    public void injctckSettingMainActivityInjector(SettingMainActivity settingMain) {
        settingMainActivityMembersInjector.injectMembers(settingMain);
    }

    @Override
    public void injctckPlayerMainActivity(PlayerMainActivity mainActivity) {
        playerMainActivityMembersInjector.injectMembers(mainActivity);
    }

    @Override
    public void injctckDownloadSettingActivity(DownloadSettingActivity downloadSetting) {
        downloadSettingActivityMembersInjector.injectMembers(downloadSetting);
    }

    @Override
    public void injectPrivateScopeSettingActivity(PrivateScopeSettingActivity open) {

        privateScopeSettingActivityMembersInjector.injectMembers(open);
    }

    @Override
    public void injctckAboutUsActivity(AboutUsActivity aboutUsActivity) {
        MembersInjectors.noOp().injectMembers(aboutUsActivity);
    }

    @Override
    public void injctckPrivateScopeActivity(PrivateScopeActivity privateScope) {
        privateScopeActivityMembersInjector.injectMembers(privateScope);
    }

    @Override
    public void injctckPrivateScopePasswordActivity(PrivateScopePasswordActivity scopePassword) {
        privateScopePasswordActivityMembersInjector.injectMembers(scopePassword);
    }

    @Override
    public void injctckDownloadSettingCoreNumActivity(DownloadSettingCoreNumActivity coreNumActivity) {
        downloadSettingCoreNumActivityMembersInjector.injectMembers(coreNumActivity);
    }

    @Override
    public void injctckMainActivity(MainActivity mainActivity) {
        mainActivityMembersInjector.injectMembers(mainActivity);
    }

    @Override
    public void injctckWelcomeActivity(WelcomeActivity welcomeActivity) {
        welcomeActivityMembersInjector.injectMembers(welcomeActivity);
    }

    @Override
    public void injctckLoginMainActivity(LoginMainActivity loginMainActivity) {
        loginMainActivityMembersInjector.injectMembers(loginMainActivity);
    }

    @Override
    public void injctckPhoneLoginActivity(PhoneLoginActivity aBoolean) {
        phoneLoginActivityMembersInjector.injectMembers(aBoolean);
    }

    @Override
    public void injctckPhoneRegisterActivity(PhoneRegisterActivity phoneRegisterActivity) {
        phoneRegisterActivityMembersInjector.injectMembers(phoneRegisterActivity);
    }

    @Override
    public void injctckRegisterCodeActivity(RegisterCodeActivity registerCodeActivity) {
        registerCodeActivityMembersInjector.injectMembers(registerCodeActivity);
    }

    @Override
    public void injctckPhoneChangeActivity(PhoneChangeActivity phoneChangeActivity) {
        phoneChangeActivityMembersInjector.injectMembers(phoneChangeActivity);
    }

    @Override
    public void injctckChoiceAreaCodeActivity(ChoiceAreaCodeActivity codeActivity) {
        choiceAreaCodeActivityMembersInjector.injectMembers(codeActivity);
    }

    @Override
    public void injctckForgetPasswordCodeActivity(ForgetPasswordCodeActivity passwordCode) {
        forgetPasswordCodeActivityMembersInjector.injectMembers(passwordCode);
    }

    @Override
    public void injctckForgetPasswordActivity(ForgetPasswordActivity loginActivity) {
        forgetPasswordActivityMembersInjector.injectMembers(loginActivity);
    }

    @Override
    public void injctckSplashActivity(SplashActivity splashActivity) {
        splashActivityMembersInjector.injectMembers(splashActivity);
    }

    @Override
    public void injctckUserBasicInfoActivity(UserBasicInfoActivity userBasicInfoActivity) {
        userBasicInfoActivityMembersInjector.injectMembers(userBasicInfoActivity);
    }

    @Override
    public void injctckMoveActivity(MoveActivity moveActivity) {
        moveActivityMembersInjector.injectMembers(moveActivity);
    }

    @Override
    public void injctckPlayListDetailActivity(PlayListDetailActivity presenter) {
        playListDetailActivityMembersInjector.injectMembers(presenter);
    }

    @Override
    public void injctckSearchResultActivity(SearchResultActivity activity) {
        searchResultActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injctckChangeInfoActivity(ChangeInfoActivity activity) {
        changeInfoActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injctckChangeNickActivity(ChangeNickActivity nickActivity) {
        changeNickActivityMembersInjector.injectMembers(nickActivity);
    }

    @Override
    public void injctckChangeGenderActivity(ChangeGenderActivity changeGenderActivity) {
        changeGenderActivityMembersInjector.injectMembers(changeGenderActivity);
    }

    @Override
    public void injctckShareFileActivity(ShareFileActivityNew open) {
        shareFileActivityMembersInjector.injectMembers(open);
    }

    @Override
    public void injctckBillSendAct(ShareSendActivityNew caller) {
        shareSendActivityMembersInjector.injectMembers(caller);
    }

    @Override
    public void injctckShareSelectImagesActivity(ShareSelectImagesActivity selectImagesActivity) {
        shareSelectImagesActivityMembersInjector.injectMembers(selectImagesActivity);
    }

    @Override
    public void injctckReceivedImags(ReceivedImagesActivity imagesActivity) {
        receivedImagesActivityMembersInjector.injectMembers(imagesActivity);
    }

    @Override
    public void injctckReceivedMusicsAct(ReceivedMusicsActivity imagesActivity) {
        receivedMusicsActivityMembersInjector.injectMembers(imagesActivity);
    }

    @Override
    public void injctckReceivedVideosAct(ReceivedVideosActivity receivedVideosAct) {
        receivedVideosActivityMembersInjector.injectMembers(receivedVideosAct);
    }

    @Override
    public void injctckShareReceivedActivity(ShareReceivedActivityNew activity) {
        shareReceivedActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injctckShareSelectVideosActivity(ShareSelectVideosActivity videosActivity) {
        shareSelectVideosActivityMembersInjector.injectMembers(videosActivity);
    }

    @Override
    public void injctckReceivedApps(ReceivedAppsActivity receivedApps) {
        receivedAppsActivityMembersInjector.injectMembers(receivedApps);
    }

    @Override
    public void injctckFeedBackActivity(FeedBackActivity feedBackActivity) {
        feedBackActivityMembersInjector.injectMembers(feedBackActivity);
    }

    @SuppressWarnings("unused")
    @Override
    public void injctckShareHelpActivity(ShareHelpActivity helpActivity) {
        shareHelpActivityMembersInjector.injectMembers(helpActivity);
    }

    @Override
    public void injctckShareHistoryAct(ShareHistoryActivity shareHistoryAct) {
        shareHistoryActivityMembersInjector.injectMembers(shareHistoryAct);
    }

    @Override
    public void injctckSharePrivatePasswordAct(SharePrivatePasswordAcitivty passwordAcitivty) {
        sharePrivatePasswordActivityMembersInjector.injectMembers(passwordAcitivty);
    }

    @Override
    public void injctckShareVideoAct(SharePrivateVideoActivity videoAct) {
        sharePrivateVideoActivityMembersInjector.injectMembers(videoAct);
    }

    @Override
    public void injctckDownLoadDeleteTaskActivity(DownLoadDeleteTaskActivity downLoadDeleteTask) {
        downLoadDeleteTaskActivityMembersInjector.injectMembers(downLoadDeleteTask);
    }

    @SuppressWarnings("unused")
    @Override
    public void injctckNotifiSettingActivity(NotifiSettingActivity notifiSetting) {
        MembersInjectors.noOp().injectMembers(notifiSetting);
    }

    @SuppressWarnings("unused")
    @Override
    public void injctckTransferSettingActivity(TransferSettingActivity notifiSetting) {
        MembersInjectors.noOp().injectMembers(notifiSetting);
    }

    @SuppressWarnings("unused")
    @Override
    public void injctckLanguageSetting(LanguageSettingActivity languageSetting) {
        MembersInjectors.noOp().injectMembers(languageSetting);
    }

    @SuppressWarnings("unused")
    @Override
    public void injctckStorageSettingActivity(StorageSettingActivity storageSetting) {
        MembersInjectors.noOp().injectMembers(storageSetting);
    }

    @Override
    public void injctckShareWaitReceiveActivity(ShareWaitReceiveActivity receiveActivity) {
        shareWaitReceiveActivityMembersInjector.injectMembers(receiveActivity);
    }


    @Override
    public void injctckShareWaitSend(ShareWaitSendActivity waitSendActivity) {
        shareWaitSendActivityMembersInjector.injectMembers(waitSendActivity);
    }

    @Override
    public void injctckGuideActivity(GuideActivity guideActivity) {
        MembersInjectors.noOp().injectMembers(guideActivity);
    }

    @Override
    public void injctckFollowUsersActivity(FollowedUsersActivity activity) {
        followUsersActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injctckUserSpaceActivity(UserSpaceActivity activity) {
        userSpaceActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injctckUserSpaceDetail(UserSpaceDetailActivity spaceDetailActivity) {
        userSpaceDetailActivityMembersInjector.injectMembers(spaceDetailActivity);
    }

    @Override
    public void injctckShareNoLink(ShareNoLinkActivity shareNoLinkActivity) {
        shareNoLinkActivityMembersInjector.injectMembers(shareNoLinkActivity);
    }

    @Override
    public void injctckHotVideoDetails(HotVideoDetailsActivity detailsActivity) {
        hotVideoDetailsActivityMembersInjector.injectMembers(detailsActivity);
    }

    @Override
    public void injctckPremissionSettingActivity(PremissionSettingActivity settingActivity) {
        MembersInjectors.noOp().injectMembers(settingActivity);
    }

    public static final class Builder {
        private ProviderModule appTransfers;
        private NetworkModule configurations;

        private Builder() {
        }

        public ActivityComponent build() {
            if (appTransfers == null) {
                this.appTransfers = new ProviderModule();
            }
            if (configurations == null) {
                this.configurations = new NetworkModule();
            }
            return new DaggerAppComponent(this);
        }

        public Builder setActivityModule(ProviderModule activityModule) {
            if (activityModule == null) {
                throw new NullPointerException("activityModule");
            }
            this.appTransfers = activityModule;
            return this;
        }

        public Builder setApplicationModule(NetworkModule applicationModule) {
            if (applicationModule == null) {
                throw new NullPointerException("applicationModule");
            }
            this.configurations = applicationModule;
            return this;
        }
    }
}
