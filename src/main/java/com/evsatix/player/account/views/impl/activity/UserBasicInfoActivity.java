/*
 * A screen for filling in an avatar, nickname, birthday and sex. initViews finishes
 * LoginMainActivity, PhoneRegisterActivity and RegisterCodeActivity by simple name and creates the
 * progress HUD. initData attaches listeners to the done button, radio group, head image and
 * birthday text. An avatar taken by camera or picked from the album is cropped in
 * onActivityResult, and the cropped file goes to the presenter's showModifyResult. showHeadImage
 * then stores the returned URL and loads it with Glide. initBus checks the form, and
 * getSubtitleConfig dismisses the HUD and closes the screen.
 */
package com.evsatix.player.account.views.impl.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.account.presenter.AvatarUploadPresenter;
import com.evsatix.player.account.view2.ModifyView;
import com.evsatix.player.account.views.ModifyPhoneView;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.utils.CameraUtils;
import com.evsatix.player.utils.ImageUtils;
import com.evsatix.player.widget.modialog.MoProgressHUD;
import com.evsatix.player.widget.pickview.popwindow.DatePickerPopWin;

import java.io.File;

import javax.inject.Inject;

public class UserBasicInfoActivity extends BaseActivity<ModifyView> implements ModifyPhoneView {
    public static final int FIRST_REQUEST_CODE = 1002;
    public static final int SECOND_REQUEST_CODE = 1003;
    public static final int THIRD_REQUEST_CODE = 1004;
    @BindView(R.id.done_btn)
    Button btnDone;
    /**
     * Injected in initContentView and then installed as presenter, so any call through presenter
     * needs injection to have run first.
     */
    @Inject
    AvatarUploadPresenter userInfoPresenter;
    /**
     * Created in initViews. The loading, info, error, dialog and key handling below all go through
     * it, so none of them may run before it exists.
     */
    MoProgressHUD progressHud;
    @BindView(R.id.nickname_edt)
    EditText editText;
    /**
     * Rebuilt on every showBirthdayPicker call, so each popup starts from the current birthday.
     */
    private DatePickerPopWin.Builder datePickerBuilder;
    /**
     * When non-empty, this value preselects the date in the birthday picker.
     */
    String birthday;
    /**
     * Set by showHeadImage after an upload. While empty, initBus fails on it before any other
     * check.
     */
    String headImageUrl;
    @BindView(R.id.headimg_riv)
    ImageView headView;
    @BindView(R.id.sex_arg)
    RadioGroup radioGroup;
    @BindView(R.id.birthday_tv)
    TextView tvBirthDay;

    @OnClick({R.id.skip_tv})
    void skin() {
        // This path skips validation entirely; it dismisses the HUD and finishes the screen.
        getSubtitleConfig();
    }

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_user_basic_info);
    }

    @Override
    protected void initViews() {
        super.initViews();
        finishActivity(LoginMainActivity.class.getSimpleName());
        finishActivity(PhoneRegisterActivity.class.getSimpleName());
        finishActivity(RegisterCodeActivity.class.getSimpleName());
        // The HUD takes this activity as context and lives as long as the screen.
        progressHud = new MoProgressHUD(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Listeners are attached in initData, after initViews, so the bound views and the HUD are
        // already available to them.
        btnDone.setOnClickListener(new UserBasicInfoSaveListener(this));
        radioGroup.setOnCheckedChangeListener(new UserBasicInfoRadioListener(this));
        headView.setOnClickListener(new UserBasicInfoStoragePermissionListener(this));
        tvBirthDay.setOnClickListener(new UserBasicInfoActionListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Checks run in a fixed order, and only the first failure is shown. Returns true only when
     * every check passes. Length is measured after trimming, so 25 characters pass and 26 fail.
     * Example: with an avatar set and a 30-character nickname, the nickname_long message shows and
     * the result is false. The sex check fails when neither male nor female is checked, including
     * the -1 that RadioGroup returns when none is selected.
     */
    final boolean initBus() {
        boolean commit = false;
        if (StringUtils.isEmpty((Object) headImageUrl)) {
            showBindResult(getString(R.string.error_user_base_info_no_headimg));
        } else if (StringUtils.isEmpty((Object) editText.getText().toString().trim())) {
            showBindResult(getString(R.string.error_user_base_info_no_nickname));
        } else if (editText.getText().toString().trim().length() > 25) {
            showBindResult(this.getString(R.string.error_user_base_info_nickname_long));
        } else if (StringUtils.isEmpty((Object) tvBirthDay.getText().toString().trim())) {
            showBindResult(getString(R.string.error_user_base_info_no_birth));
        } else if (radioGroup.getCheckedRadioButtonId() != R.id.sex_arg_male && radioGroup.getCheckedRadioButtonId() != R.id.sex_arg_female) {
            showBindResult(getString(R.string.error_user_base_info_no_sex));
        } else {
            commit = true;
        }
        return commit;
    }

    final void showBirthdayPicker() {
        // Sets confirm and cancel labels, a button text size of 16 and a view text size of 25.
        // UserBasicInfoBirthDayPickListener receives the pick.
        datePickerBuilder = new DatePickerPopWin.Builder(this, new UserBasicInfoBirthDayPickListener(this)).textConfirm(getString(R.string.ok)).textCancel(getString(R.string.cancel)).btnTextSize(16).viewTextSize(25);
        // With no stored birthday the picker opens on its own default date.
        if (!TextUtils.isEmpty(birthday)) {
            datePickerBuilder.dateChose(birthday);
        }
        datePickerBuilder.build().showPopWin(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path;
        File tmpFile;
        // Request codes 5001, 5002 and 5003 each lead to a crop or an upload; any other code is
        // ignored here.
        switch (requestCode) {
            // Photo taken with the camera
            case 5001:
                // Below API 24 the photo comes from the static CameraUtils.captureTarget; if that
                // is null, nothing happens.
                if (Build.VERSION.SDK_INT < 24) {
                    if (CameraUtils.captureTarget != null) {
                        CameraUtils.startCrop(this, CameraUtils.captureTarget);
                        return;
                    }
                    return;
                }
                // From API 24 the photo is read from a fixed file name in ImageUtils.EXTERNAL_DIR
                // instead.
                tmpFile = new File(ImageUtils.EXTERNAL_DIR, "camer_zillion_player_headimg.png");
                // A missing or zero-length file counts as no photo, so no crop starts.
                if (tmpFile.exists() && tmpFile.length() > 0) {
                    CameraUtils.startCrop(this, tmpFile);
                    return;
                }
                return;
            // Image picked from the album
            case 5002:
                // The album result must carry a content URI; a cancelled pick arrives with no data
                // and is ignored.
                if (data != null && data.getData() != null) {
                    CameraUtils.startCrop(this, data.getData());
                    return;
                }
                return;
            // Cropped image ready for upload
            case 5003:
                // -1 is Activity.RESULT_OK, so a cancelled crop uploads nothing.
                if (resultCode == -1) {
                    path = ImageUtils.getTempImagePath();
                    // An empty temp path means no cropped file is available, so the upload is
                    // skipped.
                    if (StringUtils.isNotEmpty((Object) path)) {
                        uploadHeadImage(path);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    private void uploadHeadImage(String imagePath) {
        // The result comes back through the view callbacks, with showHeadImage on success.
        presenter.showModifyResult(imagePath);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    public void reloadSubtitle() {
        // With no URL the current image stays. The load uses pic_load_defaut as a placeholder and
        // caches the transformed result on disk.
        if (!TextUtils.isEmpty(headImageUrl)) {
            Glide.with(this).load(headImageUrl).placeholder(R.drawable.pic_load_defaut).diskCacheStrategy(DiskCacheStrategy.RESULT).into(headView);
        }
    }

    @Override
    protected void initContentView() {
        activityComponent.inject(this);
        presenter = userInfoPresenter;
    }

    @Override
    public void getVideo() {
        // Resets the HUD's button list, then chains two choices. The take-photo label is paired
        // with UserBasicInfoCameraPermissionListener and the album label with
        // UserBasicInfoDialogCancelListener. MultiButtonAdd returns the HUD, which allows the
        // chain.
        progressHud.initMultiButton();
        progressHud.MultiButtonAdd(getResources().getString(R.string.complete_info_tip_takephoto), new UserBasicInfoCameraPermissionListener(this)).MultiButtonAdd(getResources().getString(R.string.complete_info_tip_album), new UserBasicInfoDialogCancelListener(this));
        progressHud.showMultiButtonDialog();
    }

    @Override
    public void onBindSuccess() {
    }

    @Override
    public void getSubtitleConfig() {
        // Dismissing first keeps the HUD from being left showing on a finishing activity.
        onUnbindSuccess();
        finish();
    }

    @Override
    public void showHeadImage(String headImageUrl) {
        // The loading HUD is closed before the new URL is stored and displayed.
        onUnbindSuccess();
        this.headImageUrl = headImageUrl;
        reloadSubtitle();
    }

    @Override
    public void onBind() {
        progressHud.showLoading();
    }

    @Override
    public void showBindResult(String msg) {
        progressHud.showInfo(msg);
    }

    @Override
    public void onUnbindSuccess() {
        progressHud.dismiss();
    }

    @Override
    public void showError(String errMsg) {
        // The error text is passed to showLoading rather than showInfo.
        progressHud.showLoading(errMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 49 opens the camera when granted. Request code 1 shows the photo-source
        // dialog when granted. Other codes are ignored.
        if (requestCode == 49) {
            // A null or empty result, or a first entry other than 0 (PERMISSION_GRANTED), counts
            // as denied. Only the first permission is checked. The toast duration 0 is
            // LENGTH_SHORT.
            if (grantResults == null || grantResults.length <= 0 || grantResults[0] != 0) {
                Toast.makeText(this, this.getText(R.string.no_camera_premission), 0).show();
            } else {
                CameraUtils.openCamera(this);
            }
        } else if (requestCode == 1) {
            if (grantResults == null || grantResults.length <= 0 || grantResults[0] != 0) {
                Toast.makeText(this, this.getText(R.string.no_write_premission), 0).show();
            } else {
                getVideo();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The HUD gets the key first. If it consumes the key, true is returned; otherwise normal
        // activity handling applies.
        Boolean isConsume = progressHud.onKeyDown(keyCode, event);
        return isConsume.booleanValue() ? isConsume.booleanValue() : super.onKeyDown(keyCode, event);
    }
}
