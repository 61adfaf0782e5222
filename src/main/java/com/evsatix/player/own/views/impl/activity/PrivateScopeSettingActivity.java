/*
 * Sets or changes the private-area gesture pattern. getVideo, called from initViews, reads the
 * secret held by PlayerApplication. With no secret it puts the gesture view in set mode and raises
 * settingNewPassword; with one it loads it as the answer and switches to check mode. The set-lock
 * listener writes each completed pattern back through setSecret, while the check listener opens
 * PrivateScopeActivity only on a match. A first-use panel appears when the app flags a first visit
 * and no secret exists, and it fades out on the start button or after a first pattern is saved.
 */
package com.evsatix.player.own.views.impl.activity;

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
import com.evsatix.player.own.contract.TitleView;
import com.evsatix.player.own.presenter.PasswordChangePresenter;
import com.evsatix.player.own.views.BackView;
import com.evsatix.player.widget.gestureview.GestureLockViewGroup;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import javax.inject.Inject;

public class PrivateScopeSettingActivity extends BaseActivity<TitleView> implements BackView {


    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.gvg_pwd)
    GestureLockViewGroup gvgPwd;
    @BindView(R.id.ll_first_use)
    LinearLayout llFirstUse;
    @BindView(R.id.btn_start_use)
    Button btnStartUse;

    /**
     * Secret read by getVideo; used as the gesture answer when it is not empty.
     */
    String savedPassword;
    SettingResetTimer resetTimer;
    // true while no password is stored yet and a new one is being set
    Boolean settingNewPassword = false;
    String hintText = "";
    Animation fadeOut;
    private MoProgressHUD progressHud;
    /**
     * Stays 0 unless the starter passed "from". PrivateScopePasswordActivity passes 1 when no
     * pattern is stored, which makes onBack reopen that lock screen.
     */
    private int fromSource = 0;
    @Inject
    PasswordChangePresenter passwordChangePresenter;

    @OnClick(R.id.iv_return)
    void closed() {
        this.finish();
    }

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_private_scope_setting);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        fromSource = getIntent().getIntExtra("from",0);
    }

    @Override
    protected void initContentView() {

        activityComponent.inject(this);
        presenter = passwordChangePresenter;
    }

    @Override
    protected void initViews() {
        super.initViews();

        progressHud = new MoProgressHUD(PrivateScopeSettingActivity.this);
        getVideo();
        // Loaded once and reused. Its end handler is what hides the panel, because a view
        // animation by itself does not change visibility.
        fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llFirstUse.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * hintText keeps the chosen prompt so SettingResetTimer can restore the same text after an
     * error or a mismatch.
     */
    private void getVideo() {
        savedPassword = ((PlayerApplication) getApplication()).getSecret();
        if (StringUtils.isEmpty((Object) savedPassword)) {
            hintText = getResources().getString(R.string.please_set_password);
            info.setText(hintText);
            info.setTextColor(getResources().getColor(R.color.app_color_word_2));
            gvgPwd.setIsCheck(false);
            settingNewPassword = true;
        } else {
            hintText = getResources().getString(R.string.please_input_password);
            info.setText(hintText);
            info.setTextColor(getResources().getColor(R.color.app_color_word_2));
            gvgPwd.setAnswer(savedPassword);
            gvgPwd.setIsCheck(true);
            settingNewPassword = false;
        }
    }


    @Override
    protected void initListeners() {
        super.initListeners();
        // Both conditions must hold: if the first-open flag is set but a secret is already stored,
        // the panel stays as the layout declares it.
        if (((PlayerApplication) getApplicationContext()).getFirstOpenPrivate() &&
                StringUtils.isEmpty((Object) (PlayerApplication.getInstance().getSecret()))) {
            llFirstUse.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        gvgPwd.setOnResetListener(new GestureLockViewGroup.OnResetListener() {
            @Override
            public void onReset() {
                // Cancelling and then starting restarts the one-second countdown, so the prompt
                // returns one second after the latest reset.
                if(null==resetTimer){
                    resetTimer = new SettingResetTimer(1000, 1000);
                }else{
                    resetTimer.cancel();
                }
                resetTimer.start();
            }
        });
        this.gvgPwd.setOnGestureLockViewListener(new GestureLockViewGroup.OnGestureLockViewListener() {
            @Override
            public void onBlockSelected(int cId) {
            }

            @Override
            public void onGestureEvent(boolean matched) {
                // In set mode the match result is ignored, so drawing a new pattern shows neither
                // the right nor the wrong text.
                if (gvgPwd.isCheck()) {
                    if (matched) {
                        info.setText(R.string.video_password_right);
                        info.setTextColor(getResources().getColor(R.color.main_color_two));
                        Intent intent = new Intent(PrivateScopeSettingActivity.this, PrivateScopeActivity.class);

                        startActivity(intent);
                        finish();
                    } else {
                        info.setText(R.string.video_password_error);
                        info.setTextColor(getResources().getColor(R.color.red_main_color));
                    }
                }
            }

            @Override
            public void onUnmatchedExceedBoundary() {
            }
        });
        this.gvgPwd.setmGestureSetLockListener(new GestureLockViewGroup.GestureSetLockListener() {
            @Override
            public void onGestureSetLockEventSuccess() {
                // After the first pattern is saved, settingNewPassword is false but the view stays
                // in set mode. A later successful pattern therefore takes the other branch,
                // overwrites the secret and closes the screen.
                if(settingNewPassword){
                    PlayerApplication.getInstance().setSecret(gvgPwd.getGesturePassword());
                    settingNewPassword = false;
                    showToast(getString(R.string.success_privatepassword_setting));
                    if (llFirstUse.getVisibility() == View.VISIBLE) {
                        llFirstUse.startAnimation(fadeOut);

                    }
                }else{
                    PlayerApplication.getInstance().setSecret(gvgPwd.getGesturePassword());
                    showToast(getString(R.string.success_change_secret));
                    settingNewPassword = false;
                    // finish() does not end this callback; the panel handling below still runs
                    // before the activity goes away.
                    finish();
                    if (llFirstUse.getVisibility() == View.VISIBLE) {
                        llFirstUse.startAnimation(fadeOut);
                        // Set invisible at once here instead of waiting for the fade's end
                        // handler.
                        llFirstUse.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onGestureSetLockEventError() {
                info.setText(R.string.gesture_password_warning);
                info.setTextColor(getResources().getColor(R.color.red_main_color));
                // Reuses the reset timer, so the warning gives way to hintText and the drawing is
                // cleared one second later.
                resetTimer.start();
            }
        });
        this.btnStartUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llFirstUse.startAnimation(fadeOut);
            }
        });
    }

    @Override
    public void onBack() {
        // Confirms the saved pattern and, when "from" was non-zero, opens
        // PrivateScopePasswordActivity before finishing. If started from that lock screen (from =
        // 1), the user lands back on it; if started from the settings list (no extra, so 0), the
        // screen just closes.
        Toast.makeText(this, getResources().getString(R.string.privatepasswordset_setpwd_success), Toast.LENGTH_SHORT).show();
        if(fromSource!=0) {
            Intent intent = new Intent(this, PrivateScopePasswordActivity.class);
            startActivity(intent);
        }
        this.finish();
    }

    /**
     * Same one-shot 1000 ms timer as on the lock screen: onFinish restores hintText in the neutral
     * colour and clears the gesture view.
     */
    class SettingResetTimer extends CountDownTimer {

        public SettingResetTimer() {
            this(1000, 1000);
        }

        public SettingResetTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            info.setText(hintText);
            info.setTextColor(getResources().getColor(R.color.app_color_word_2));
            gvgPwd.reset();
        }

    }

}
