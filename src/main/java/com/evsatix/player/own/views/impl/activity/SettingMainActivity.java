/*
 * Settings list screen. initDependencies reads the "whole_key" preference, and reloadSubtitle,
 * called from initViews, uses it to show or hide the download, storage and notification rows; it
 * also fills the about label with the app name. initData wires each row to its screen.
 * initListeners shows sign-out only for a logged-in account and compares the installed versionCode
 * with the newer one held by PlayerApplication to toggle the update red point. The injected
 * VersionPresenter becomes the base presenter, and the showVersion, getVideo and showMessage
 * callbacks update the red point and the MoProgressHUD.
 */
package com.evsatix.player.own.views.impl.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bfmovies.R;
import com.evsatix.common.util.PreferenceUtils;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.own.contract.VersionView;
import com.evsatix.player.own.presenter.VersionPresenter;
import com.evsatix.player.own.views.AppUpdateView;
import com.evsatix.player.player.views.impl.activity.PremissionSettingActivity;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import javax.inject.Inject;

import zed.accountlib.com.bean.VersionBean;
import zed.accountlib.com.login.AccountManager;

public class SettingMainActivity extends BaseActivity<VersionView> implements AppUpdateView {

    /**
     * Installed versionCode, filled by initListeners; stays 0 if the package lookup throws.
     */
    int versionCode;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.fl_download_setting)
    FrameLayout FlDownloadSetting;
    @BindView(R.id.fl_storage_loaction)
    FrameLayout flStorageLoaction;
    @BindView(R.id.fl_private_scope)
    FrameLayout flPrivateScope;
    @BindView(R.id.fl_transfer_setting)
    FrameLayout flTransferSetting;
    @BindView(R.id.fl_language_setting)
    FrameLayout flLanguageSetting;
    @BindView(R.id.fl_notifi_setting)
    FrameLayout flNotifiSetting;
    @BindView(R.id.fl_update)
    FrameLayout flUpdate;
    @BindView(R.id.fl_update_redpoint)
    View flUpdateRedpoint;
    @BindView(R.id.fl_about)
    FrameLayout flAbout;
    @BindView(R.id.fl_about_tv)
    TextView flAboutTv;
    @BindView(R.id.fl_signout)
    FrameLayout flSignout;
    @BindView(R.id.fl_premission_setting)
    FrameLayout flPremissionSetting;

    MoProgressHUD progressHud;

    /**
     * Only the value 1 shows the extra rows; the default 0 and any other value hide them.
     */
    private int wholeFlag = 0;

    @Inject
    VersionPresenter versionPresenter;

    @Override
    protected void initContentView() {

        activityComponent.inject(this);
        presenter = versionPresenter;
    }

    @Override
    protected void initDependencies() {
        // Read from the "config" preference file, with 0 when the key is absent; reloadSubtitle
        // acts on this value.
        wholeFlag = PreferenceUtils.getInt(this, "config", "whole_key", 0);
        setContentView(R.layout.activity_setting_main);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void initViews() {
        super.initViews();

        progressHud = new MoProgressHUD(this);
        reloadSubtitle();
    }

    @Override
    protected void onResume() {
        // Paired with onPageEnd in onPause under the same page name; in both methods the tracking
        // call comes before the super call.
        com.umeng.analytics.MobclickAgent.onPageStart("设置页面");
        super.onResume();
    }

    @Override
    protected void onPause() {
        com.umeng.analytics.MobclickAgent.onPageEnd("设置页面");
        super.onPause();
    }

    @Override
    protected void initData() {
        super.initData();
        this.flPremissionSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), PremissionSettingActivity.class);
                startActivity(intent);
                // Unlike the other rows, this one also closes the settings screen, so Back from
                // the permission screen does not return here.
                finish();
            }
        });
        this.ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        this.FlDownloadSetting.setOnClickListener(this::onDownloadSettingClick);
        this.flStorageLoaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), StorageSettingActivity.class);
                startActivity(intent);
            }
        });
        this.flPrivateScope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), PrivateScopeSettingActivity.class);
                startActivity(intent);
            }
        });
        this.flTransferSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), TransferSettingActivity.class);
                startActivity(intent);
            }
        });
        this.flLanguageSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), LanguageSettingActivity.class);
                startActivity(intent);
            }
        });
        this.flNotifiSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), NotifiSettingActivity.class);
                startActivity(intent);
            }
        });
        this.flAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), AboutUsActivity.class);
                startActivity(intent);
            }
        });
        // Update and sign-out clicks go to listener objects that receive this activity.
        this.flUpdate.setOnClickListener(new UpdateClickListener(this));
        this.flSignout.setOnClickListener(new SignoutClickListener(this));
    }

    void onDownloadSettingClick(View view) {
        Intent intent = new Intent(getApplicationContext(), DownloadSettingActivity.class);
        startActivity(intent);
    }


    @Override
    protected void initListeners() {
        super.initListeners();

        // Evaluated each time initListeners runs, so sign-out is hidden whenever no account is
        // logged in.
        if (!AccountManager.getInstance().isLoggedIn())
            flSignout.setVisibility(View.GONE);
        else
            flSignout.setVisibility(View.VISIBLE);

        // Any exception in this block is printed, and whatever it had not yet set on the red point
        // or the about label stays unchanged.
        try {
            PackageInfo packagInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionCode = packagInfo.versionCode;
            // The red point shows only when the application's known version is strictly higher; a
            // stored value equal to the installed versionCode hides it.
            if (((PlayerApplication) this.getApplication()).getNewVersion() > packagInfo.versionCode) {
                flUpdateRedpoint.setVisibility(View.VISIBLE);
            } else {
                flUpdateRedpoint.setVisibility(View.GONE);
            }
            // Appends to whatever the label already holds, so it relies on reloadSubtitle having
            // set the base text. For example, "About X" with versionName "N" becomes "About X(N)",
            // and each further call appends again.
            flAboutTv.setText(flAboutTv.getText().toString() + "("+packagInfo.versionName+")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String err) {

    }

    @Override
    public void showMessage(String msg) {
        // Dismisses the HUD before showing msg as a toast.
        progressHud.dismiss();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showVersion(VersionBean versionInfo) {
        // The red point is forced visible before the HUD shows the update dialog with the
        // must-update flag, the version code and both listeners.
        flUpdateRedpoint.setVisibility(View.VISIBLE);
        progressHud.showCheckUpdate(versionInfo.getIsMust(), versionInfo.getVersionCode(),
                new UpdateConfirmListener(this, versionInfo), new UpdateCancelListener(this, versionInfo));
    }


    @Override
    public void getVideo() {
        // INVISIBLE hides the red point but keeps its space; then the HUD is closed and the
        // warn_version_new toast is shown.
        flUpdateRedpoint.setVisibility(View.INVISIBLE);
        progressHud.dismiss();
        Toast.makeText(this, getString(R.string.warn_version_new), Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showNoUpdate() {

    }

    @Override
    public void showUpdateDialog() {

    }

    @Override
    public PlayerApplication getSubtitleConfig() {
        // Exposes the application object through the view interface.
        return (PlayerApplication) getApplication();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The HUD sees the key first; only when it returns false does normal handling, such as
        // Back closing the screen, apply.
        Boolean rtn = progressHud.onKeyDown(keyCode, event);
        return rtn ? rtn : super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void reloadSubtitle() {
        try {
            // The about text comes from a format string filled with the app name; if formatting
            // fails, the error is printed and the label keeps its layout text.
            this.flAboutTv.setText(String.format(getString(R.string.settings_about),this.getString(R.string.app_name)));
        } catch (Exception e){
            e.printStackTrace();
        }

        // Example: whole_key 1 shows the three rows, while 0 (also the default when unset) removes
        // them from the layout with GONE.
        if(wholeFlag ==1){
            FlDownloadSetting.setVisibility(View.VISIBLE);
            flStorageLoaction.setVisibility(View.VISIBLE);
            flNotifiSetting.setVisibility(View.VISIBLE);
        } else {
            FlDownloadSetting.setVisibility(View.GONE);
            flStorageLoaction.setVisibility(View.GONE);
            flNotifiSetting.setVisibility(View.GONE);
        }
    }
}
