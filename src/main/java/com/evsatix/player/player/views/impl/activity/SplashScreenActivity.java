/*
 * Shows a splash image with a skip countdown before the main screen. initViews loads
 * splash_screen.jpg from the app's files directory into the background when it exists. onResume
 * shows the current countdown and posts the countdown runnable one second later. A tap on the skip
 * label opens MainActivity, and a tap on the background opens the splash link, whose kind and
 * value come from the intent extras read in initData.
 */
package com.evsatix.player.player.views.impl.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bfmovies.R;
import com.evsatix.player.MainActivity;
import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.player.share.SocialLinkOpener;
import com.evsatix.player.widget.immerse.TitleFrameLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class SplashScreenActivity extends BaseActivity<BasePresenter> implements BaseView {

    @BindView(R.id.bg_iv)
    ImageView bgIv;

    @BindView(R.id.tv_skip)
    TextView tvSkip;

    private static final int DELAY_MS = 1000;

    Integer skipSeconds = 3;
    boolean skipped = false;
    Handler handler = new Handler();
    Runnable skipRunnable = new SplashCountdownRunnable(this);

    private int type;
    private String link;
    @BindView(R.id.tf_splash_screen)
    TitleFrameLayout tfSplashScreen;

    @Override
    protected void initContentView() {

    }

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_splash_screen);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A missing type extra falls back to 1, which reloadSubtitle treats as a plain link.
        type = getIntent().getIntExtra("type", 1);
        link = getIntent().getStringExtra("link");
    }

    @Override
    protected void initViews() {
        super.initViews();
        Bitmap bg = getVideo();
        if (bg != null) {
            bgIv.setImageBitmap(bg);
        }
    }

    public Bitmap getVideo() {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // RGB_565 uses 2 bytes per pixel instead of 4, which halves the memory for an image
            // that needs no alpha.
            opt.inPreferredConfig = Bitmap.Config.RGB_565;
            opt.inPurgeable = true;
            opt.inInputShareable = true;
            // The path is fixed at <files dir>/splash_screen.jpg. If the file is absent or reading
            // or decoding fails, null is returned and the layout's own background stays.
            final String filePath = this.getFilesDir().getPath() + File.separator + "splash_screen.jpg";
            File file = new File(filePath);
            if (file.exists()) {
                InputStream is = new FileInputStream(file);
                bitmap = BitmapFactory.decodeStream(is, null, opt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    protected void onResume() {
        super.onResume();
        showCountdown(skipSeconds);
        handler.postDelayed(skipRunnable, DELAY_MS);
    }


    void showCountdown(int t) {
        // With t = 3, the label reads the skip text, then a line break, then " 3 s".
        String skip = getString(R.string.splash_screen_skip) + "\n %d s";
        String skipTime = String.format(skip, t);
        tvSkip.setText(skipTime);
    }

    @Override
    protected void initData() {
        super.initData();
        tvSkip.setOnClickListener(this);
        bgIv.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super means the activity's default Back handling is not
        // started from here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_skip:
                getSubtitleConfig();
                break;
            case R.id.bg_iv:
                reloadSubtitle();
                break;
        }
    }

    /**
     * 打开主页
     */
    final void getSubtitleConfig() {
        // finish() removes the splash, so Back from the main screen does not return to it.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * 打开闪屏页链接
     */
    private void reloadSubtitle() {
        try {
            // Type 1 opens the link directly and type 2 opens hot-video details, each setting
            // skipped and finishing. Any other type does nothing, so the splash stays and skipped
            // is unchanged.
            if (type == 1) {
                skipped = true;
                SocialLinkOpener.openLink(this, link);
                finish();
            } else if (type == 2) {
                skipped = true;
                SocialLinkOpener.openHotVideoDetails(this, link);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
