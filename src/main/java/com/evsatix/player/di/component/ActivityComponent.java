package com.evsatix.player.di.component;

import com.evsatix.player.MainActivity;
import com.evsatix.player.account.views.impl.activity.ChangeGenderActivity;
import com.evsatix.player.account.views.impl.activity.ChangeInfoActivity;
import com.evsatix.player.account.views.impl.activity.ChangeNickActivity;
import com.evsatix.player.account.views.impl.activity.ChoiceAreaCodeActivity;
import com.evsatix.player.account.views.impl.activity.FeedBackActivity;
import com.evsatix.player.account.views.impl.activity.ForgetPasswordActivity;
import com.evsatix.player.account.views.impl.activity.ForgetPasswordCodeActivity;
import com.evsatix.player.account.views.impl.activity.IInternaLoginActivity;
import com.evsatix.player.account.views.impl.activity.LoginMainActivity;
import com.evsatix.player.account.views.impl.activity.PhoneChangeActivity;
import com.evsatix.player.account.views.impl.activity.PhoneLoginActivity;
import com.evsatix.player.account.views.impl.activity.PhoneRegisterActivity;
import com.evsatix.player.account.views.impl.activity.RegisterCodeActivity;
import com.evsatix.player.account.views.impl.activity.SplashActivity;
import com.evsatix.player.account.views.impl.activity.UserBasicInfoActivity;
import com.evsatix.player.di.PerActivity;
import com.evsatix.player.module.NetworkModule;
import com.evsatix.player.module.ProviderModule;
import com.evsatix.player.own.views.impl.activity.AboutUsActivity;
import com.evsatix.player.own.views.impl.activity.DownLoadDeleteTaskActivity;
import com.evsatix.player.own.views.impl.activity.DownLoadMainActivity;
import com.evsatix.player.own.views.impl.activity.DownloadSettingActivity;
import com.evsatix.player.own.views.impl.activity.DownloadSettingCoreNumActivity;
import com.evsatix.player.own.views.impl.activity.FollowedUsersActivity;
import com.evsatix.player.own.views.impl.activity.LanguageSettingActivity;
import com.evsatix.player.own.views.impl.activity.NotifiSettingActivity;
import com.evsatix.player.own.views.impl.activity.PrivateScopeActivity;
import com.evsatix.player.own.views.impl.activity.PrivateScopePasswordActivity;
import com.evsatix.player.own.views.impl.activity.PrivateScopeSettingActivity;
import com.evsatix.player.own.views.impl.activity.SettingMainActivity;
import com.evsatix.player.own.views.impl.activity.StorageSettingActivity;
import com.evsatix.player.own.views.impl.activity.TransferSettingActivity;
import com.evsatix.player.player.views.impl.activity.AllVideoActivity;
import com.evsatix.player.player.views.impl.activity.GuideActivity;
import com.evsatix.player.player.views.impl.activity.HotVideoDetailsActivity;
import com.evsatix.player.player.views.impl.activity.MoveActivity;
import com.evsatix.player.player.views.impl.activity.PlayListActivity;
import com.evsatix.player.player.views.impl.activity.PlayListDetailActivity;
import com.evsatix.player.player.views.impl.activity.PlayerMainActivity;
import com.evsatix.player.player.views.impl.activity.PremissionSettingActivity;
import com.evsatix.player.player.views.impl.activity.WelcomeActivity;
import com.evsatix.player.resource.views.impl.activity.SearchResultActivity;
import com.evsatix.player.resource.views.impl.activity.UserSpaceActivity;
import com.evsatix.player.resource.views.impl.activity.UserSpaceDetailActivity;
import com.evsatix.player.share.views.impl.activity.ReceivedAppsActivity;
import com.evsatix.player.share.views.impl.activity.ReceivedImagesActivity;
import com.evsatix.player.share.views.impl.activity.ReceivedMusicsActivity;
import com.evsatix.player.share.views.impl.activity.ReceivedVideosActivity;
import com.evsatix.player.share.views.impl.activity.ShareFileActivityNew;
import com.evsatix.player.share.views.impl.activity.ShareHelpActivity;
import com.evsatix.player.share.views.impl.activity.ShareHistoryActivity;
import com.evsatix.player.share.views.impl.activity.ShareNoLinkActivity;
import com.evsatix.player.share.views.impl.activity.SharePrivatePasswordAcitivty;
import com.evsatix.player.share.views.impl.activity.SharePrivateVideoActivity;
import com.evsatix.player.share.views.impl.activity.ShareReceivedActivityNew;
import com.evsatix.player.share.views.impl.activity.ShareSelectImagesActivity;
import com.evsatix.player.share.views.impl.activity.ShareSelectVideosActivity;
import com.evsatix.player.share.views.impl.activity.ShareSendActivityNew;
import com.evsatix.player.share.views.impl.activity.ShareWaitReceiveActivity;
import com.evsatix.player.share.views.impl.activity.ShareWaitSendActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = NetworkModule.class, modules = ProviderModule.class)
public interface ActivityComponent {

    // AccountView
    void injectInternaLoginActivity(IInternaLoginActivity activity);

    void injectChangeNickActivity(ChangeNickActivity activity);

    void injectChangeGenderActivity(ChangeGenderActivity activity);

    void injectUserBasicInfoActivity(UserBasicInfoActivity activity);

    void injectChangeInfoActivity(ChangeInfoActivity activity);

    void injectLoginMainActivity(LoginMainActivity activity);

    void injectPhoneLoginActivity(PhoneLoginActivity activity);

    void injectPhoneRegisterActivity(PhoneRegisterActivity activity);

    void injectRegisterCodeActivity(RegisterCodeActivity activity);

    void injectForgetPasswordActivity(ForgetPasswordActivity activity);

    void injectForgetPasswordCodeActivity(ForgetPasswordCodeActivity activity);

    void injectPhoneChangeActivity(PhoneChangeActivity activity);

    void injectChoiceAreaCodeActivity(ChoiceAreaCodeActivity activity);

    void injectSplashActivity(SplashActivity splashActivity);

    void injectMainActivity(MainActivity mainActivity);

    void injectFeedBackActivity(FeedBackActivity feedBackActivity);


    //OwnView
    void injectSettingMainActivity(SettingMainActivity settingMainActivity);

    void injectNotifiSettingActivity(NotifiSettingActivity notifiSettingActivity);

    void injectPrivateScopeSettingActivity(PrivateScopeSettingActivity activity);

    void injectPrivateScopePasswordActivity(PrivateScopePasswordActivity activity);

    void injectPrivateScopeActivity(PrivateScopeActivity activity);

    void injectAboutUsActivity(AboutUsActivity activity);

    void injectFollowedUsersActivity(FollowedUsersActivity activity);

    void injectLanguageSettingActivity(LanguageSettingActivity languageSettingActivity);

    void injectDownloadSettingActivity(DownloadSettingActivity downloadSettingActivity);

    void injectDownloadSettingCoreNumActivity(DownloadSettingCoreNumActivity downloadSettingCoreNumActivity);

    void injectDownLoadMainActivity(DownLoadMainActivity downLoadMainActivity);
    void injectDownLoadDeleteTaskActivity(DownLoadDeleteTaskActivity downLoadDeleteTaskActivity);
    void injectTransferSettingActivity(TransferSettingActivity transferSettingActivity);
    void injectStorageSettingActivity(StorageSettingActivity storageSettingActivity);

    //PlayerView
    void injectHotVideoDetailsActivity(HotVideoDetailsActivity activity);

    void injectPlayListDetailActivity(PlayListDetailActivity activity);

    void injectPlayListActivity(PlayListActivity activity);

    void injectPlayerMainActivity(PlayerMainActivity activity);

    void injectMoveActivity(MoveActivity activity);

    void injectAllVideoActivity(AllVideoActivity activity);

    void injectGuideActivity(GuideActivity activity);

    void injectWelcomeActivity(WelcomeActivity activity);

    void injectPremissionSettingActivity(PremissionSettingActivity activity);



    //ResourceView
    void injectSearchResultActivity(SearchResultActivity searchActivity);

    void injectUserSpaceActivity(UserSpaceActivity activity);
    void injectUserSpaceDetailActivity(UserSpaceDetailActivity activity);

    //ShareView
    void injectShareReceivedActivity(ShareReceivedActivityNew shareReceivedActivity);

    void injectShareSelectVideosActivity(ShareSelectVideosActivity activity);

    void injectShareSelectImagesActivity(ShareSelectImagesActivity activity);

    void injectShareHistoryActivity(ShareHistoryActivity activity);

    void injectReceivedVideosActivity(ReceivedVideosActivity activity);

    void injectReceivedImagesActivity(ReceivedImagesActivity activity);

    void injectReceivedMusicsActivity(ReceivedMusicsActivity activity);

    void injectShareSendActivity(ShareSendActivityNew shareSendActivity);

    void injectShareHelpActivity(ShareHelpActivity activity);

    void injectSharePrivateVideoActivity(SharePrivateVideoActivity activity);

    void injectSharePrivatePasswordActivity(SharePrivatePasswordAcitivty activity);

    void injectShareFileActivity(ShareFileActivityNew activity);

    void injectShareWaitSendActivity(ShareWaitSendActivity activity);

    void injectShareWaitReceiveActivity(ShareWaitReceiveActivity activity);

    void injectShareNoLinkActivity(ShareNoLinkActivity activity);

    void injectReceivedAppsActivity(ReceivedAppsActivity activity);
}
