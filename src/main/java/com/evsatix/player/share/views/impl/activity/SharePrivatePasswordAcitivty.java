/*
 * Guards a set of selected files behind a gesture password before opening them in
 * SharePrivateVideoActivity. It takes the files from the starting intent and reads the stored
 * secret from the application. It then puts the gesture group either in set mode (no secret) or in
 * check mode (secret as the expected answer), and shows a first-use panel on the first open.
 * Gesture and button callbacks live in separate listener classes that each receive this activity.
 * When the video screen returns videos, they are passed back unchanged as this activity's own
 * result.
 */
package com.evsatix.player.share.views.impl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bfmovies.R;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.bean.IShareFile;
import com.evsatix.player.share.contract.FileNamesContract;
import com.evsatix.player.share.presenters.DevicePresenter;
import com.evsatix.player.share.views.ShareErrorView;
import com.evsatix.player.widget.gestureview.GestureLockViewGroup;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import java.util.ArrayList;

import javax.inject.Inject;

public class SharePrivatePasswordAcitivty extends BaseActivity<FileNamesContract> implements ShareErrorView {


    public static final int REQUEST_CODE = 10114;
    /**
     * Intent keys: EXTRA_SELECT_FILES carries the incoming files, and RESULT_SELECT_VIDEO is used
     * both to read the child's chosen videos and to return them.
     */
    public static final String EXTRA_SELECT_FILES = "extra_select_files";
    public static final String RESULT_SELECT_VIDEO = "result_select_video";

    ArrayList<IShareFile> selectedFiles;

    Animation fadeOutAnimation;

    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.gvg_pwd)
    GestureLockViewGroup gvgPwd;
    @BindView(R.id.ll_first_use)
    LinearLayout llFirstUse;
    @BindView(R.id.btn_start_use)
    Button btnStartUse;

    /**
     * Holds the current prompt so ResetTimer can put it back when it finishes.
     */
    String tipText = "";

    @Inject
    DevicePresenter passwordPresenter;

    String savedPassword;

    /**
     * useDefaultPassword has no initial value and stays null when initListeners takes the
     * first-use branch. passwordSet starts false, and getVideo sets it to true only when no secret
     * is stored.
     */
    Boolean useDefaultPassword;
    Boolean passwordSet = false;

    private MoProgressHUD progressHud;

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_private_scope_setting);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        selectedFiles = getIntent().getParcelableArrayListExtra(EXTRA_SELECT_FILES);
        // A missing extra becomes an empty list, so showLoading never forwards null.
        if (selectedFiles == null) {
            selectedFiles = new ArrayList<>();
        }
    }

    @Override
    protected void initContentView() {
        activityComponent.inject(this);
        presenter = passwordPresenter;
    }

    @Override
    protected void initViews() {
        super.initViews();

        progressHud = new MoProgressHUD(this);

        getVideo();

        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOutAnimation.setAnimationListener(new PrivatePasswordAnimationEndListener(this));
    }
    /**
     * Picks the mode from the stored secret. If the secret is empty, the prompt asks for a new
     * password and the group does not check input. Otherwise the secret becomes the group's answer
     * and drawn gestures are checked against it.
     */
    private void getVideo() {
        savedPassword = ((PlayerApplication) getApplication()).getSecret();
        if (StringUtils.isEmpty((Object) savedPassword)) {
            tipText = getResources().getString(R.string.please_set_password);
            info.setText(tipText);
            gvgPwd.setIsCheck(false);
            passwordSet = true;
        }else{
            tipText = getResources().getString(R.string.please_input_password);
            info.setText(tipText);
            gvgPwd.setAnswer(savedPassword);
            gvgPwd.setIsCheck(true);
            passwordSet = false;
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Three cases: a first open with no secret shows the first-use panel and leaves the group
        // as getVideo set it; no secret on a later open repeats set mode; and a stored secret
        // repeats check mode, read again from the application instance.
        if (((PlayerApplication)getApplicationContext()).getFirstOpenPrivate() &&
                StringUtils.isEmpty((Object) PlayerApplication.getInstance().getSecret())){
            llFirstUse.setVisibility(View.VISIBLE);
        }else if (StringUtils.isEmpty((Object) PlayerApplication.getInstance().getSecret())){
            gvgPwd.setIsCheck(false);
            useDefaultPassword = false;
        }else{
            gvgPwd.setAnswer(PlayerApplication.getInstance().getSecret());
            gvgPwd.setIsCheck(true);
            useDefaultPassword = true;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Each listener is given this activity, so it can reach the gesture group, prompt and
        // timer from its callbacks.
        gvgPwd.setOnResetListener(new PrivatePasswordResetListener(this));
        gvgPwd.setOnGestureLockViewListener( new PrivatePasswordGestureListener(this));
        gvgPwd.setmGestureSetLockListener(new PrivatePasswordSetLockListener(this));
        btnStartUse.setOnClickListener(new PrivatePasswordFirstUseClickListener(this));
    }

    /**
     * A one-shot timer. With the no-argument constructor, onFinish runs about one second after
     * start(), restores the prompt and clears the drawn gesture; onTick does nothing.
     */
    class ResetTimer extends CountDownTimer {

        public ResetTimer() {
            this(1000, 1000);
        }

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public ResetTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            info.setText(tipText);
            gvgPwd.reset();
        }
    }

    ResetTimer resetTimer;

    @OnClick(R.id.iv_return)
    void closed() {
        finish();
    }

    @Override
    public void showLoading() {
        // Shows a success toast, then opens SharePrivateVideoActivity with the selected files. Its
        // answer comes back through onActivityResult.
        Toast.makeText(this, getResources().getString(R.string.privatepasswordset_setpwd_success), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, SharePrivateVideoActivity.class);
        intent.putParcelableArrayListExtra("extar_select_playfolders", selectedFiles);
        startActivityForResult(intent, 0);
    }

    @Override
    public void showError(String result) {
        if (StringUtils.isEmpty((Object) result)) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any request code is accepted; only RESULT_OK with data goes through. Example: if the
        // video screen returns OK with two videos, this activity returns OK with that same
        // two-item list and finishes, while a cancel leaves it open.
        if (resultCode == RESULT_OK && data != null) {

            ArrayList playFiles = data.getParcelableArrayListExtra(RESULT_SELECT_VIDEO);


            Intent intent = new Intent();
            intent.putParcelableArrayListExtra(RESULT_SELECT_VIDEO, playFiles);

            setResult(RESULT_OK, intent);

            finish();
        }
    }
}
