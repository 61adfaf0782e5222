/*
 * Shows the signed-in account's avatar, nickname, id and gender from AccountManager and lets the
 * user change them. Camera permission request 49 opens the camera, and a granted request 65 shows
 * a two-choice take-photo or album dialog. Results 5001 and 5002 pass the chosen image to
 * CameraUtils for cropping, and result 5003 hands the cropped temp file to the presenter for
 * upload. Through the AccountView callbacks, a received URL goes back to the presenter's
 * fetchDownloadUrl, an icon URL is written into the saved account, and the progress HUD shows or
 * hides loading and messages.
 */
package com.evsatix.player.account.views.impl.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evsatix.common.util.StringUtils;
import com.evsatix.common.widget.RoundImageView;
import com.evsatix.player.account.view2.UpdateView;
import com.evsatix.player.account.presenter.UpdatePresenter;
import com.evsatix.player.account.views.AccountView;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.utils.CameraUtils;
import com.evsatix.player.utils.ImageUtils;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import java.io.File;

import javax.inject.Inject;

import zed.accountlib.com.bean.AccountBean;
import zed.accountlib.com.login.AccountManager;

public class ChangeInfoActivity extends BaseActivity<UpdateView> implements AccountView {

    @BindView(R.id.change_photo_allayout)
    FrameLayout changePhotoLlayout;
    @BindView(R.id.change_photo_civ)
    RoundImageView changePhotoCiv;
    @BindView(R.id.change_name_allayout)
    LinearLayout changeNameAllayout;
    @BindView(R.id.change_name_tv)
    TextView changeNameTv;
    @BindView(R.id.change_id_tv)
    TextView changeIdTv;
    @BindView(R.id.change_gender_allayout)
    LinearLayout changeGenderLlayout;
    @BindView(R.id.change_gender_tv)
    TextView changeGenderTv;
    @BindView(R.id.change_gender_iv)
    ImageView changeGenderIv;
    /**
     * Codes matched in onActivityResult; under request 17 both result 18 (gender) and result 20
     * (nickname) are handled.
     */
    public static final int REQUEST_CHANGE_GENDER = 17;
    public static final int RESULT_GENDER_CHANGED = 18;
    public static final int REQUEST_CHANGE_NAME = 19;
    public static final int RESULT_NAME_CHANGED = 20;
    public static final int REQUEST_CHANGE_PHOTO_ALBUM = 1002;
    public static final int REQUEST_CHANGE_PHOTO_CAMERA = 1003;
    public static final int REQUEST_CROP_PHOTO = 1004;
    /**
     * Created in initViews; the photo source dialog, the AccountView callbacks and onKeyDown all
     * dereference it, so none of them may run before that.
     */
    MoProgressHUD progressHud;
    @Inject
    UpdatePresenter accountPresenter;

    @OnClick(R.id.iv_return)
    void closed() {
        finish();
    }

    @Override
    protected void initContentView() {
        // Injection fills accountPresenter, so it has to come before the assignment below, or
        // presenter would be set to null.
        activityComponent.injectChangeInfo(this);
        presenter = accountPresenter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setDisplayShowTitle(false);
        showLoading2();
    }

    @Override
    protected void initViews() {
        super.initViews();
        progressHud = new MoProgressHUD(this);
    }

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_change_info);
    }

    @Override
    protected void initData() {
        super.initData();
        changePhotoLlayout.setOnClickListener(new ChangeInfoStoragePermissionListener(this));//换头像点击事件
        changeNameAllayout.setOnClickListener(new ChangeInfoNickClickListener(this));//编辑昵称点击事件
        changeNameAllayout.setOnTouchListener(new ChangeNameTouchListener(this));//编辑昵称滑动事件
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Gender stays editable only while the stored sex value is "2", "3" or "4"; for any other
        // value, a null value or a missing account, both listeners are cleared. Example: sex "0"
        // shows as male but the row cannot be tapped, while "3" shows as male and can be.
        AccountBean sexBean = AccountManager.getInstance().getAccountBean();
        if(sexBean != null && ("2".equals(sexBean.getSex()) ||
                "3".equals(sexBean.getSex()) ||
                "4".equals(sexBean.getSex()))){
            changeGenderLlayout.setOnClickListener(new ChangeInfoGenderClickListener(this));//编辑性别点击事件
            changeGenderLlayout.setOnTouchListener(new ChangeGenderTouchListener(this));//编辑性别滑动事件
        }else{
            changeGenderLlayout.setOnClickListener(null);
            changeGenderLlayout.setOnTouchListener(null);
        }
        if(AccountManager.getInstance().getAccountBean()!=null){
            // The avatar is only requested when the icon URL is non-null and non-empty; otherwise
            // changePhotoCiv is left as it is.
            if(AccountManager.getInstance().getAccountBean().getIconUrl()!=null&& AccountManager.getInstance().getAccountBean().getIconUrl().length()>0){
                Glide.with(this).load(AccountManager.getInstance().getAccountBean().getIconUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .placeholder(R.drawable.pic_user_default_head).into(changePhotoCiv);
            }
            changeNameTv.setText(AccountManager.getInstance().getAccountBean().getNickName());
            // Values "0" and "3" map to the male text and icon, "1" and "4" to the female ones;
            // "2" or any other value leaves both views unchanged.
            if(AccountManager.getInstance().getAccountBean().getSex()!=null&& AccountManager.getInstance().getAccountBean().getSex().length()>0){
                if(AccountManager.getInstance().getAccountBean().getSex().equals("0") || AccountManager.getInstance().getAccountBean().getSex().equals("3")){
                    changeGenderTv.setText(getResources().getText(R.string.user_base_info_sex_male));
                    changeGenderIv.setImageResource(R.drawable.icon_male);
                }else if(AccountManager.getInstance().getAccountBean().getSex().equals("1")
                        ||AccountManager.getInstance().getAccountBean().getSex().equals("4")){
                    changeGenderTv.setText(getResources().getText(R.string.user_base_info_sex_female));
                    changeGenderIv.setImageResource(R.drawable.icon_famale);
                }
            }
            changeIdTv.setText(AccountManager.getInstance().getUid());
        }

    }

    /**
     * Shows the photo source dialog: initMultiButton runs before the two buttons are added, the
     * take-photo button gets ChangeInfoCameraPermissionListener and the album button gets
     * ChangeInfoDialogCancelListener. Reached when permission request 65 is granted.
     */
    final void reloadSubtitle() {
        progressHud.initMultiButton();
        progressHud.MultiButtonAdd(getResources().getString(R.string.complete_info_tip_takephoto), new ChangeInfoCameraPermissionListener(this))
                .MultiButtonAdd(getResources().getString(R.string.complete_info_tip_album), new ChangeInfoDialogCancelListener(this));
        progressHud.showMultiButtonDialog();
    }

    /**
     * Nothing is displayed here; the received URL goes straight to the presenter's
     * fetchDownloadUrl.
     */
    @Override
    public void showMessage(String downloadUrl) {
        presenter.fetchDownloadUrl(downloadUrl);
    }

    @Override
    public void onLoginSuccess() {

    }

    /**
     * Writes the given icon URL into the current AccountBean and persists the whole bean;
     * ChangeInfoCallback receives the outcome of the save.
     */
    @Override
    public void showError(String iconUrl) {
        AccountBean accountBean = AccountManager.getInstance().getAccountBean();
        accountBean.setIconUrl(iconUrl);
        AccountManager.getInstance().saveAccount(accountBean, new ChangeInfoCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CHANGE_GENDER:
                if (resultCode == RESULT_GENDER_CHANGED) {
                    // The "data" extra holds the new sex value; "0" or "3" picks the male text and
                    // icon, any other value the female ones.
                    changeGenderTv.setText(data.getStringExtra("data").equals("0") || data.getStringExtra("data").equals("3") ? getResources().getText(R.string.user_base_info_sex_male) : getResources().getText(R.string.user_base_info_sex_female));
                    if (data.getStringExtra("data").equals("0") || data.getStringExtra("data").equals("3")) {
                        changeGenderIv.setImageResource(R.drawable.icon_male);
                    } else {
                        changeGenderIv.setImageResource(R.drawable.icon_famale);
                    }
                    // After one successful gender change the row stops responding, so gender can
                    // be changed only once while this screen is open.
                    changeGenderLlayout.setOnClickListener(null);
                    changeGenderLlayout.setOnTouchListener(null);
                }
                // Nickname results are checked inside the gender request case, so the name text
                // only updates when result 20 arrives with request code 17.
                if (resultCode == RESULT_NAME_CHANGED) {
                    changeNameTv.setText(data.getStringExtra("data"));
                }
                break;
            case 5001:// 拍照返回
                // Below Android 7.0 the captured image is the file CameraUtils kept in cameraFile;
                // from 7.0 on it is read from a fixed file in ImageUtils.EXTERNAL_DIR and cropped
                // only if that file exists and is non-empty.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {// 7.0以下
                    File file = CameraUtils.cameraFile;
                    if (file != null) {
                        CameraUtils.cropImage(ChangeInfoActivity.this, file);// 启动图片剪裁
                    }
                } else {// 7.0及以上
                    File file = new File(ImageUtils.EXTERNAL_DIR, "camer_zillion_player_headimg.png");
                    if (file.exists() && file.length() > 0) {
                        CameraUtils.cropImage(ChangeInfoActivity.this, file);// 启动图片剪裁
                    }
                }
                break;
            case 5002:// 相册返回
                // The album's chosen image arrives as the intent's data URI; a missing intent or
                // URI skips cropping.
                if (data != null && data.getData() != null) {
                    CameraUtils.cropImageUri(ChangeInfoActivity.this, data.getData());
                }
                break;
            case 5003:// 剪裁返回
                // The cropped image is read back from ImageUtils.getTempImagePath rather than from
                // the result intent, and an empty path skips the upload.
                if (resultCode == RESULT_OK) {
                    String filePath = ImageUtils.getTempImagePath();
                    if (StringUtils.isNotEmpty((Object) filePath)) {
                        uploadPhotoFile(filePath);
                    }
                }
                break;
        }
    }

    /**
     * Upload is delegated to the presenter's installPackage with the local file path.
     */
    private void uploadPhotoFile(String filePath) {
        presenter.installPackage(filePath);
    }

    /**
     * Reloads the avatar from the current account's icon URL, skipping a null or empty URL, with
     * the same placeholder and disk cache strategy as initListeners.
     */
    public void getSubtitleConfig() {
        if (!TextUtils.isEmpty(AccountManager.getInstance().getAccountBean().getIconUrl())) {
            Glide.with(this).load(AccountManager.getInstance().getAccountBean().getIconUrl())
                    .placeholder(R.drawable.pic_user_default_head)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(changePhotoCiv);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. For 49, a grant opens the camera, while a denial
        // or an empty result array shows a toast. For 65, a grant shows the photo source dialog.
        // Any other request code is ignored here.
        if (requestCode == 49) {
            if (grantResults != null && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CameraUtils.openCamera(this);
            } else {
                Toast.makeText(this, getText(R.string.no_camera_premission), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 65) {
            if (grantResults != null && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                reloadSubtitle();
            } else {
                Toast.makeText(this, getText(R.string.no_write_premission), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * These four callbacks only drive the progress HUD: plain loading, an info message, dismissal,
     * and loading with a message.
     */
    @Override
    public void onLogout() {
        progressHud.showLoading();
    }

    @Override
    public void showWarning(String message) {
        progressHud.showInfo(message);
    }

    @Override
    public void getVideo() {
        progressHud.dismiss();
    }

    @Override
    public void showInfo(String message) {
        progressHud.showLoading(message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The HUD sees the key first; when it reports the key handled, true is returned and the
        // activity's default handling, such as Back finishing the screen, is skipped.
        Boolean handle = progressHud.onKeyDown(keyCode, event);
        return handle ? handle : super.onKeyDown(keyCode, event);
    }
}
