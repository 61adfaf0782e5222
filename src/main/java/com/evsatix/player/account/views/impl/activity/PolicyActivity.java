/*
 * Shows a web page in the app with a title, a reload icon and in-page back navigation. start and
 * startNewTask put the title and path into the intent, and initData(Bundle) reads them. The
 * no-argument initData then loads the page, or loads the user agreement page when the values are
 * missing. onNewIntent repeats this for a newly delivered intent. Back, from either the key or the
 * return button, first steps back through web history and finishes only when there is none. finish
 * opens MainActivity if it is not running.
 */
package com.evsatix.player.account.views.impl.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bfmovies.R;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.MainActivity;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.common.ApiConstants;
import com.evsatix.player.widget.LoadWebView;

/**
 * 隐私政策声明页面
 */
public class PolicyActivity extends BaseActivity {

    @BindView(R.id.web_view)
    LoadWebView loadWebView;

    @BindView(R.id.title)
    TextView titleTv;

    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;

    @OnClick(R.id.iv_return)
    void cloased() {
        // Follows the same rule as the back key in onKeyDown.
        if (loadWebView.canGoBack()) {
            loadWebView.goBack();
        } else {
            finish();
        }

    }

    private String title;

    private String url;

    @Override
    protected void initContentView() {

    }

    @Override
    protected void initViews() {
        super.initViews();

    }

    public static void start(Context context, String title, String path) {
        Intent intent = new Intent(context, PolicyActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    public static void startNewTask(Context context, String title, String path) {
        Intent intent = new Intent(context, PolicyActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this page from a Context that is not an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", title);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            title = intent.getStringExtra("title");
            url = intent.getStringExtra("path");
            // Here the title must be non-empty, whereas initData only requires a non-null title.
            // On the fallback branch the title text keeps its previous value.
            if (StringUtils.isNotEmpty((Object) title)
                    && StringUtils.isNotEmpty((Object) url)) {
                titleTv.setText(title);
                loadWebView.loadUrl(url);
            } else {
                loadWebView.loadUrl(ApiConstants.activeBaseUrl + "player/user/agreement.action");
            }
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadWebView.reload();

            }
        });
    }

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_policy);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        showLoading2();
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            url = intent.getStringExtra("path");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing is recorded only for the promotion list URL. Calling equals on the built
        // string means a null url simply fails the match.
        if ((ApiConstants.activeBaseUrl + "player/promotion/showPromotionInfo.action").equals(url)) {
            com.umeng.analytics.MobclickAgent.onPageStart("活动列表页");
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if ((ApiConstants.activeBaseUrl + "player/promotion/showPromotionInfo.action").equals(url)) {
            com.umeng.analytics.MobclickAgent.onPageEnd("活动列表页");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // For example, start(context, null, path) from the registration screen fails this test on
        // the null title and loads the agreement URL. An empty but non-null title with a URL loads
        // that URL under an empty title.
        if (title != null && StringUtils.isNotEmpty((Object) url)) {
            titleTv.setText(title);
            loadWebView.loadUrl(url);
        } else {
            loadWebView.loadUrl(ApiConstants.activeBaseUrl + "player/user/agreement.action");
        }

    }

    @Override
    public void finish() {
        // Applies to every finish, including the ones from back handling, so closing this page
        // reaches the main screen even when that screen was not running.
        if(!isActivityRunning(MainActivity.class)){
            startActivity(new Intent(this,MainActivity.class));
        }
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isConsume;
        // The back key is always consumed here; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (loadWebView.canGoBack()) {
                loadWebView.goBack();
            } else {
                finish();
            }
            isConsume = true;
        } else {
            isConsume = super.onKeyDown(keyCode, event);
        }
        return isConsume;
    }


}
