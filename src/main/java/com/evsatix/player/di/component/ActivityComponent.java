/*
 * Declares the activity-scoped Dagger component that fills the @Inject fields of the account,
 * settings, player, resource and share screens. Dagger generates its implementation. Each screen
 * passes itself to the matching method, and its fields are set from ProviderModule bindings plus
 * the provision methods exposed by the NetworkModule dependency. Bindings carrying the
 * @PerActivity scope are created once per component instance and reused by every screen injected
 * through that instance.
 */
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

/**
 * A component may hold only unscoped bindings and bindings of its own scope, so giving a
 * ProviderModule binding a different scope makes Dagger reject the graph. NetworkModule is listed
 * as a dependency rather than a module, so an instance of it must be handed to the generated
 * builder.
 */
@PerActivity
@Component(dependencies = NetworkModule.class, modules = ProviderModule.class)
public interface ActivityComponent {

    // AccountView
    void inject(IInternaLoginActivity activity);

    /**
     * Dagger ignores the method name and matches only on the single parameter, so
     * injectChangeNick, injectChangeInfo and injectChoiceAreaCode work exactly like the inject
     * overloads.
     */
    void injectChangeNick(ChangeNickActivity activity);

    void inject(ChangeGenderActivity activity);

    void inject(UserBasicInfoActivity activity);

    void injectChangeInfo(ChangeInfoActivity activity);

    void inject(LoginMainActivity activity);

    void inject(PhoneLoginActivity activity);

    void inject(PhoneRegisterActivity activity);

    void inject(RegisterCodeActivity activity);

    void inject(ForgetPasswordActivity activity);

    void inject(ForgetPasswordCodeActivity activity);

    void inject(PhoneChangeActivity activity);

    void injectChoiceAreaCode(ChoiceAreaCodeActivity activity);

    void inject(SplashActivity splashActivity);

    /**
     * Each method injects in place and returns nothing. Calling it again on the same screen
     * reassigns the fields: scoped bindings give back the instances already held, and unscoped
     * ones give new objects.
     */
    void inject(MainActivity mainActivity);

    void inject(FeedBackActivity feedBackActivity);


    //OwnView
    void inject(SettingMainActivity settingMainActivity);

    void inject(NotifiSettingActivity notifiSettingActivity);

    void inject(PrivateScopeSettingActivity activity);

    void inject(PrivateScopePasswordActivity activity);

    void inject(PrivateScopeActivity activity);

    void inject(AboutUsActivity activity);

    void inject(FollowedUsersActivity activity);

    void inject(LanguageSettingActivity languageSettingActivity);

    void inject(DownloadSettingActivity downloadSettingActivity);

    void inject(DownloadSettingCoreNumActivity downloadSettingCoreNumActivity);

    /**
     * Java overload resolution picks the method at the call site. Passing a screen through a
     * variable of a supertype such as Activity does not compile, because no method takes that
     * type.
     */
    void inject(DownLoadMainActivity downLoadMainActivity);
    void inject(DownLoadDeleteTaskActivity downLoadDeleteTaskActivity);
    void inject(TransferSettingActivity transferSettingActivity);
    void inject(StorageSettingActivity storageSettingActivity);

    //PlayerView
    void inject(HotVideoDetailsActivity activity);

    void inject(PlayListDetailActivity activity);

    void inject(PlayListActivity activity);

    void inject(PlayerMainActivity activity);

    void inject(MoveActivity activity);

    void inject(AllVideoActivity activity);

    void inject(GuideActivity activity);

    void inject(WelcomeActivity activity);

    /**
     * Declaring a method here is all a new screen needs. Dagger writes the matching injection code
     * when the project is next compiled.
     */
    void inject(PremissionSettingActivity activity);



    //ResourceView
    void inject(SearchResultActivity searchActivity);

    void inject(UserSpaceActivity activity);
    void inject(UserSpaceDetailActivity activity);

    //ShareView
    void inject(ShareReceivedActivityNew shareReceivedActivity);

    void inject(ShareSelectVideosActivity activity);

    void inject(ShareSelectImagesActivity activity);

    void inject(ShareHistoryActivity activity);

    void inject(ReceivedVideosActivity activity);

    void inject(ReceivedImagesActivity activity);

    void inject(ReceivedMusicsActivity activity);

    void inject(ShareSendActivityNew shareSendActivity);

    void inject(ShareHelpActivity activity);

    void inject(SharePrivateVideoActivity activity);

    void inject(SharePrivatePasswordAcitivty activity);

    void inject(ShareFileActivityNew activity);

    void inject(ShareWaitSendActivity activity);

    void inject(ShareWaitReceiveActivity activity);

    void inject(ShareNoLinkActivity activity);

    void inject(ReceivedAppsActivity activity);
}
