/*
 * Gesture unlock screen for the private area. The injected PasswordPresenter becomes the base
 * presenter in initContentView, and initListeners calls its clearSearch(). showWarning receives
 * the stored pattern: an empty one sends the user to PrivateScopeSettingActivity with "from" set
 * to 1, and any other value becomes the gesture view's answer. A matched gesture hands that
 * pattern to presenter.showSearchResult, and hideLoadingDialog2 is what opens PrivateScopeActivity
 * and closes this screen. A miss shows red error text until a one-second ResetTimer restores the
 * hint and clears the drawing.
 */
package com.evsatix.player.own.views.impl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bfmovies.R;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.own.contract.SearchView;
import com.evsatix.player.own.presenter.PasswordPresenter;
import com.evsatix.player.own.views.FolderActionView;
import com.evsatix.player.widget.gestureview.GestureLockViewGroup;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import javax.inject.Inject;

public class PrivateScopePasswordActivity extends BaseActivity<SearchView> implements FolderActionView{

    @BindView(R.id.gvg_pwd)
    GestureLockViewGroup gvgPwd;
    @BindView(R.id.info)
    TextView info;
    /**
     * Created on the first reset and reused afterwards.
     */
    ResetTimer resetTimer;

    String hintText = "";
    private MoProgressHUD progressHud;
    /**
     * Set by showWarning and null until that callback runs; the matched-gesture branch passes this
     * value to the presenter.
     */
    private String password;

    @Inject
    PasswordPresenter passwordPresenter;

    @OnClick(R.id.iv_return)
    void closed() {
        this.finish();
    }


    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_private_scope_password);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    @Override
    protected void initViews() {
        super.initViews();
        hintText = getResources().getString(R.string.please_input_password);
        info.setText(hintText);
        info.setTextColor(getResources().getColor(R.color.app_color_word_2));
        progressHud = new MoProgressHUD(PrivateScopePasswordActivity.this);
        gvgPwd.setIsCheck(true);
        gvgPwd.setOnResetListener(new GestureLockViewGroup.OnResetListener() {
            @Override
            public void onReset() {
                // Cancelling and then starting restarts the countdown, so the hint returns one
                // second after the latest reset: resets at 0 ms and 600 ms give one onFinish at
                // about 1600 ms.
                if(null==resetTimer){
                    resetTimer = new ResetTimer(1000, 1000);
                }else{
                    resetTimer.cancel();
                }
                resetTimer.start();
            }
        });
        gvgPwd.setOnGestureLockViewListener(new GestureLockViewGroup.OnGestureLockViewListener() {
            @Override
            public void onBlockSelected(int cId) {
            }

            @Override
            public void onGestureEvent(boolean matched) {
                if (matched) {
                    info.setText(R.string.video_password_right);
                    info.setTextColor(getResources().getColor(R.color.main_color_two));
                    // Unlocking does not navigate here; only hideLoadingDialog2 opens
                    // PrivateScopeActivity.
                    presenter.showSearchResult(password);

                } else {
                    info.setText(R.string.video_password_error);
                    info.setTextColor(getResources().getColor(R.color.red_main_color));
                }
            }

            @Override
            public void onUnmatchedExceedBoundary() {

            }
        });
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        presenter.clearSearch();
    }

    @Override
    protected void initContentView() {

        // Injection must come first, otherwise passwordPresenter is still null when copied into
        // presenter, which initListeners and the gesture callback both use.
        activityComponent.inject(this);
        presenter = passwordPresenter;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void showLoadingDialog2() {

    }

    @Override
    public void hideLoadingDialog2() {
        // Finishing after startActivity removes the lock screen from the back stack, so Back from
        // the private area does not return to it.
        Intent intent = new Intent(getApplicationContext(), PrivateScopeActivity.class);
        startActivity(intent);
        this.finish();
    }

    @Override
    public void showToast2(String msg) {
        progressHud.showInfo(msg);
    }

    @Override
    public void showWarning(String js) {
        password = js;
        // Dismisses the progress HUD shown by getVideo before either branch runs.
        getSubtitleConfig();
        if (StringUtils.isEmpty((Object) js)) {
            Intent intent = new Intent(this, PrivateScopeSettingActivity.class);
            // A non-zero "from" makes PrivateScopeSettingActivity.onBack reopen this lock screen
            // once a pattern has been set.
            intent.putExtra("from",1);
            startActivity(intent);
            this.finish();
        } else {
            gvgPwd.setAnswer(js);
        }
    }

    @Override
    public void getVideo() {
        progressHud.showLoading();

    }

    @Override
    public void getSubtitleConfig() {
        progressHud.dismiss();
    }

    /**
     * One-shot 1000 ms countdown. onTick does nothing, and onFinish puts hintText back in its
     * neutral colour and clears the gesture view.
     */
    class ResetTimer extends CountDownTimer {

        public ResetTimer() {
            this(1000, 1000);
        }

        public ResetTimer(long millisInFuture, long countDownInterval) {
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
