/*
 * Shows one row per permission (storage, camera, phone state, contacts, location and
 * system-settings write), each with a granted label and a not-granted arrow. initListeners hides
 * some rows according to stored first-run flags, and initData attaches a click listener to each
 * row and to the back icon. onResume refreshes every row's indicator against the live permission
 * state. Requests go through requestPermission with request code 1. When the result comes back
 * denied and the system will no longer show the dialog, onRequestPermissionsResult opens the app's
 * detail page in system settings instead.
 */
package com.evsatix.player.player.views.impl.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bfmovies.R;
import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.player.models.impl.FirstPermissionConfig;
import com.evsatix.player.utils.PermissionUtils;

public class PremissionSettingActivity extends BaseActivity<BasePresenter> implements BaseView {
    @BindView(R.id.iv_return)
    ImageView ivReturn;

    @BindView(R.id.fl_write)//存储空间权限
            FrameLayout flWrite;
    @BindView(R.id.fl_write_open)
    TextView flWriteOpen;
    @BindView(R.id.fl_write_togo)
    ImageView flWriteTogo;

    @BindView(R.id.fl_camera)//摄像头权限
            FrameLayout flCamera;
    @BindView(R.id.fl_camera_open)
    TextView flCameraOpen;
    @BindView(R.id.fl_camera_togo)
    ImageView flCameraTogo;

    @BindView(R.id.fl_phone)//电话状态权限
            FrameLayout flPhone;
    @BindView(R.id.fl_phone_open)
    TextView flPhoneOpen;
    @BindView(R.id.fl_phone_togo)
    ImageView flPhoneTogo;

    @BindView(R.id.fl_phonecard)//通讯录权限
            FrameLayout flPhoneCard;
    @BindView(R.id.fl_phonecard_open)
    TextView flPhoneCardOpen;
    @BindView(R.id.fl_phonecard_togo)
    ImageView flPhoneCardTogo;

    @BindView(R.id.fl_location)//位置权限
            FrameLayout flLocation;
    @BindView(R.id.fl_location_open)
    TextView flLocationOpen;
    @BindView(R.id.fl_location_togo)
    ImageView flLocationTogo;

    @BindView(R.id.fl_system)//系统设置权限
            FrameLayout flSystem;
    @BindView(R.id.fl_system_open)
    TextView flSystemOpen;
    @BindView(R.id.fl_system_togo)
    ImageView flSystemTogo;

    @Override
    protected void initContentView() {
        activityComponent.inject(this);
    }

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_premission_setting);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Camera, contacts, location and system rows are shown only while their
        // FirstPermissionConfig flag is true. The storage and phone-state rows are never hidden
        // here and keep the layout's visibility.
        if (FirstPermissionConfig.getFirstCameraPermission()) {
            flCamera.setVisibility(View.VISIBLE);
        } else {
            flCamera.setVisibility(View.GONE);
        }
        if (FirstPermissionConfig.getFirstContactsPermission()) {
            flPhoneCard.setVisibility(View.VISIBLE);
        } else {
            flPhoneCard.setVisibility(View.GONE);
        }
        if (FirstPermissionConfig.getFirstLocationPermission()) {
            flLocation.setVisibility(View.VISIBLE);
        } else {
            flLocation.setVisibility(View.GONE);
        }
        if (FirstPermissionConfig.getFirstWifiSettingPermission()) {
            flSystem.setVisibility(View.VISIBLE);
        } else {
            flSystem.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("权限设置页");

        // Each row shows its open label when the permission is granted and its arrow icon when it
        // is not, and the two are always opposite. Running this in onResume refreshes the rows
        // after the user comes back from system settings.
        if (!PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            flWriteOpen.setVisibility(View.GONE);
            flWriteTogo.setVisibility(View.VISIBLE);
        } else {
            flWriteOpen.setVisibility(View.VISIBLE);
            flWriteTogo.setVisibility(View.GONE);
        }

        if (!PermissionUtils.hasPermission(this, Manifest.permission.CAMERA)) {
            flCameraOpen.setVisibility(View.GONE);
            flCameraTogo.setVisibility(View.VISIBLE);
        } else {
            flCameraOpen.setVisibility(View.VISIBLE);
            flCameraTogo.setVisibility(View.GONE);
        }

        if (!PermissionUtils.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            flPhoneOpen.setVisibility(View.GONE);
            flPhoneTogo.setVisibility(View.VISIBLE);
        } else {
            flPhoneOpen.setVisibility(View.VISIBLE);
            flPhoneTogo.setVisibility(View.GONE);
        }

        if (!PermissionUtils.hasPermission(this, Manifest.permission.READ_CONTACTS)) {
            flPhoneCardOpen.setVisibility(View.GONE);
            flPhoneCardTogo.setVisibility(View.VISIBLE);
        } else {
            flPhoneCardOpen.setVisibility(View.VISIBLE);
            flPhoneCardTogo.setVisibility(View.GONE);
        }

        // Location is judged by the coarse permission alone.
        if (!PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            flLocationOpen.setVisibility(View.GONE);
            flLocationTogo.setVisibility(View.VISIBLE);
        } else {
            flLocationOpen.setVisibility(View.VISIBLE);
            flLocationTogo.setVisibility(View.GONE);
        }

        // The system row has no runtime permission to check, so it asks getSubtitleConfig whether
        // writing system settings is allowed.
        if (!getSubtitleConfig()) {
            flSystemOpen.setVisibility(View.GONE);
            flSystemTogo.setVisibility(View.VISIBLE);
        } else {
            flSystemOpen.setVisibility(View.VISIBLE);
            flSystemTogo.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name matches the one in onResume, so the analytics start and end are paired.
        com.umeng.analytics.MobclickAgent.onPageEnd("权限设置页");
    }

    @Override
    protected void initData() {
        super.initData();
        // Each row gets its own listener object holding this activity. Rows hidden in
        // initListeners still get listeners but cannot be tapped while they are gone.
        ivReturn.setOnClickListener(new PermissionSettingFinishListener(this));
        flWrite.setOnClickListener(new StoragePermissionClickListener2(this));
        flCamera.setOnClickListener(new CameraPermissionClickListener(this));
        flPhone.setOnClickListener(new PhoneStatePermissionClickListener(this));
        flPhoneCard.setOnClickListener(new ContactsPermissionClickListener(this));
        flLocation.setOnClickListener(new LocationPermissionClickListener(this));
        flSystem.setOnClickListener(new WriteSettingsClickListener(this));
    }

    /**
     * 打开权限页
     */
    final void getVideo() {
        // Builds an intent for the app's detail page in system settings, and
        // FLAG_ACTIVITY_NEW_TASK starts it as its own task. Any failure to start it, such as no
        // matching activity, is only printed, and the user stays on this screen.
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            /**
             * API级别9及以上可以直接用
             */
            if (Build.VERSION.SDK_INT >= 9) {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The data URI has the form package:<this app's package>, so the settings app
                // opens this app's entry.
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                /**
                 * 如果API级别小于9可以用
                 */
            } else if (Build.VERSION.SDK_INT <= 8) {
                intent.setAction(Intent.ACTION_VIEW);
                // There is no details action at API 8 and below, so the settings app's own details
                // activity is named directly and the package is passed as an extra.
                intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for a permission not granted yet; when the system no longer asks, opens the app's settings.
     */
    final void requestPermission(String permission) {
        // Nothing happens when the permission is already granted. Request code 1 must match the
        // check in onRequestPermissionsResult.
        if (!PermissionUtils.hasPermission(this, permission)) {
            android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, since requestPermission asks for one permission at a
        // time. An empty result from a cancelled request does nothing. A denial with no rationale
        // to show means the system will not prompt again, so the app's settings page opens; an
        // ordinary denial leaves the screen as it is.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] != android.content.pm.PackageManager.PERMISSION_GRANTED
                && !android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
            getVideo();
        }
    }

    final boolean getSubtitleConfig() {
        // Below API 23 (M) writing settings is not a separate grant, so true is returned; from M
        // on, Settings.System.canWrite gives the real state.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? Settings.System.canWrite(this)
                : true;
    }
}
