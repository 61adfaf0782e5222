/*
 * Splash screen that fades its root frame from 20% to full opacity over 3000 ms with a
 * SplashAnimationListener attached. initContentView injects dependencies and makes the injected
 * AccountInfoPresenter the presenter. getSubtitleConfig opens MainActivity when the "is_loggined"
 * flag in the "config" preferences is true, and LoginMainActivity otherwise. It always adds
 * data=true and then finishes the splash.
 */
package com.evsatix.player.account.views.impl.activity;

import android.content.Intent;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bfmovies.R;
import com.evsatix.player.MainActivity;
import com.evsatix.player.account.presenter.AccountInfoPresenter;
import com.evsatix.player.account.view2.FeedbackView;
import com.evsatix.player.account.views.WalletView;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.utils.SharedPrefs;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity<FeedbackView> implements WalletView {
    @BindView(R.id.rl_splash)
    FrameLayout mRlSplash;
    @Inject
    AccountInfoPresenter accountInfoPresenter;
    private AlphaAnimation fadeAnimation;

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // getVideo uses mRlSplash, so the view must already be bound when initViews runs.
        getVideo();
    }

    @Override
    protected void initContentView() {
        activityComponent.inject(this);
        presenter = accountInfoPresenter;
    }

    private void getVideo() {
        fadeAnimation = new AlphaAnimation(0.2f, 1.0f);
        fadeAnimation.setDuration(3000);
        fadeAnimation.setAnimationListener(new SplashAnimationListener(this));
        mRlSplash.startAnimation(fadeAnimation);
    }

    final void getSubtitleConfig() {
        // Example: on a fresh install the flag is missing and defaults to false, so
        // LoginMainActivity is chosen.
        Intent intent = new Intent(getApplicationContext(), !reloadSubtitle() ? LoginMainActivity.class : MainActivity.class);
        intent.putExtra("data", true);
        startActivity(intent);
        // Finishing here removes the splash from the back stack, so Back from the next screen does
        // not return to it.
        finish();
    }

    private boolean reloadSubtitle() {
        return SharedPrefs.getBoolean(getApplicationContext(), "config", "is_loggined", false);
    }
}
