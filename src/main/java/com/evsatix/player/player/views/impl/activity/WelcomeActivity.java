/*
 * Runs the launch screen. initData starts AppsFlyer tracking and loads a Facebook native ad for
 * the welcome slot. initListeners starts a cache migration and posts a runnable for three seconds
 * later. The presenter can mark a splash campaign as ready through showSplashCheck. reloadSubtitle
 * and getVideo open MainActivity and openSplashScreen opens SplashScreenActivity with the
 * campaign's link, each finishing this activity; a launch that only brings an existing task to the
 * front finishes at once.
 */
package com.evsatix.player.player.views.impl.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.appsflyer.AppsFlyerLib;
import com.bfmovies.R;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.inmobi.ads.InMobiNative;
import com.monke.immerselayout.ImmerseFrameLayout;
import com.evsatix.common.util.DateFormatter;
import com.evsatix.common.util.GeneralPrefsUtils;
import com.evsatix.player.MainActivity;
import com.evsatix.player.cache.LocalCache;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.bean.SplashScreenBean;
import com.evsatix.player.bean.SplashScreenCheckBean;
import com.evsatix.player.player.presenter.SplashPresenter;
import com.evsatix.player.player.models.impl.CacheMigrator;
import com.evsatix.player.player.view.VideoOpenView;
import com.evsatix.player.player.views.SplashCheckView;
import com.evsatix.player.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WelcomeActivity extends BaseActivity<VideoOpenView> implements SplashCheckView {

    @Inject
    SplashPresenter adDataSource;

    @BindView(R.id.ifl_content)
    ImmerseFrameLayout iflContent;

    @BindView(R.id.bg_iv)
    ImageView bgIv;
    @BindView(R.id.iv_logo)
    ImageView defaultLogo;

    NativeAd nativeAd;
    private MediaView mediaView;

    SplashScreenBean splashBean;
    private LocalCache appConfig;
    private InMobiNative inMobiNative;

    Boolean adLoaded = false;
    Boolean adFailed = false;

    @Override
    protected void initContentView() {
        activityComponent.inject(this);
        // Injection has to run first because this line reads the injected presenter.
        presenter = adDataSource;
    }

    @Override
    protected Boolean shouldSkipInit() {

        // FLAG_ACTIVITY_BROUGHT_TO_FRONT means the task already existed and this launch only
        // raised it. In that case the welcome screen closes through superFinish and true is
        // returned; a normal launch returns false.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            superFinish();
            return true;
        }

        return false;
    }

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_welcome);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initBus();
        appConfig = LocalCache.getInstance(this);
        getSubtitleConfig();
    }

    private void getSubtitleConfig() {
        // The placement id comes from a string resource. loadAd returns at once, and its results
        // arrive on WelcomeAdListener.
        nativeAd = new NativeAd(this, getString(R.string.fb_native_welcome));
        nativeAd.setMediaViewAutoplay(true);
        nativeAd.setAdListener(new WelcomeAdListener(this));
        nativeAd.loadAd();
    }

    /**
     * 打开主页
     */
    final void reloadSubtitle() {
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            int versionCode = pi.versionCode;
            // The saved first_start_code defaults to 0, so after a first install or an update the
            // installed versionCode is greater. For example, versionCode 12 with a saved 0 stores
            // 12 and opens MainActivity. On the next launch 12 > 12 is false and getVideo runs,
            // which also opens MainActivity.
            int saveCode = GeneralPrefsUtils.getInt(this, "config", "first_start_code", 0);
            if (versionCode > saveCode) {
                GeneralPrefsUtils.put(this, "config", "first_start_code", versionCode);
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                getVideo();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package info cannot be read, the code goes straight to the main screen.
            getVideo();
        }
    }

    /**
     * 打开活动页
     */
    public void openSplashScreen(SplashScreenBean splashScreenBean) {
        // The show date is stored before leaving, in the same config preferences as
        // first_start_code.
        GeneralPrefsUtils.put(this, "config", "splash_show_time", DateFormatter.getCurrentDate());
        Intent intent = new Intent(this, SplashScreenActivity.class);
        intent.putExtra("type", splashScreenBean.getLinkType());
        intent.putExtra("link", splashScreenBean.getLink());
        startActivity(intent);
        finish();
    }

    /**
     * 打开主页
     */
    public void getVideo() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public Boolean isDeepLinkEnabled() {
        return false;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        new CacheMigrator()
                .migrateCache(new WelcomeReadyCallback(this));

        // The Handler is created on the main thread here, so the runnable runs on that thread
        // after 3000 ms.
        new Handler().postDelayed(new WelcomeDelayRunnable(this), 3000);
    }

    /**
     * 初始化AppsFlyer统计
     */
    private void initBus() {
        AppsFlyerLib.getInstance().setGCMProjectNumber(this, getString(R.string.google_gcm_send));
        // Both branches set the Android ID and start tracking with the dev key. The device ID is
        // read only when READ_PHONE_STATE is granted, since getDeviceId requires that permission.
        if (!PermissionUtils.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            AppsFlyerLib.getInstance().setAndroidIdData
                    (android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));
            AppsFlyerLib.getInstance().startTracking(getApplication(), getString(R.string.apps_flyer_dev_key));
        } else {
            TelephonyManager mTelephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
            AppsFlyerLib.getInstance().setImeiData(mTelephonyManager.getDeviceId());
            AppsFlyerLib.getInstance().setAndroidIdData
                    (android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));
            AppsFlyerLib.getInstance().startTracking(getApplication(), getString(R.string.apps_flyer_dev_key));
        }
    }

    @Override
    public void showSplashCheck(SplashScreenCheckBean splashScreenCheckBean) {
        // Only a non-null check with isShow equal to 1 stores the campaign and sets splashReady.
        // Any other result leaves both as they were.
        if (splashScreenCheckBean != null && splashScreenCheckBean.getIsShow() == 1) {
            splashBean = splashScreenCheckBean.getSplashScreenBean();
            splashReady = true;
        }
    }

    boolean splashReady = false;

    void showNativeAd(NativeAd ad) {
        if (ad != null) {
            // Inflating with a null parent ignores the layout root's layout_ attributes; addView
            // below gives it the container's default layout params.
            View adView = LayoutInflater.from(this).inflate(
                    R.layout.activity_welecome_native_ad, null);
            ImageView icon = (ImageView) adView.findViewById(R.id.native_ad_icon);
            NativeAd.downloadAndDisplayImage(ad.getAdIcon(), icon);

            MediaView content = (MediaView) adView.findViewById(R.id.native_ad_media);
            content.setNativeAd(ad);

            LinearLayout chooseLayout = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
            // The AdChoices view is added only if its container has no children yet, so a layout
            // that already holds one does not get a second.
            if (chooseLayout.getChildCount() == 0) {
                AdChoicesView adChoicesView = new AdChoicesView(getBaseContext(), ad, true);
                chooseLayout.addView(adChoicesView);
            }

            TextView title = (TextView) adView.findViewById(R.id.native_ad_title);
            title.setText(ad.getAdTitle());

            Button button = (Button) adView.findViewById(R.id.native_ad_call_to_action);
            button.setText(ad.getAdCallToAction());

            // Only the title and the call-to-action button go in this list.
            // registerViewForInteraction lets the ad SDK track the ad view and handle taps on
            // those two.
            final List<View> clickableViews = new ArrayList<>();
            clickableViews.add(title);
            clickableViews.add(button);

            ad.registerViewForInteraction(
                    adView,
                    clickableViews);

            // Each call adds another ad view to iflContent, and nothing here removes an earlier
            // one.
            iflContent.addView(adView);
        }
    }

}
