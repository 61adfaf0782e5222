/*
 * Shows the personal-center screen: it inflates its layout, wires each row to its own click
 * listener, and on every resume redraws the profile header for the current login state and
 * refreshes the download count. When logged in, the header uses account data from AccountManager;
 * when not, it uses a stored random avatar and a guest name from the application object. The
 * logged-in path also triggers a follow-count request, whose callback writes into tvFollowCount.
 * progressHud, created in initListeners, is shared with the avatar listener and the back-press
 * handling.
 */
package com.evsatix.player.own.views.impl.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.account.service2.FollowCountPresenter;
import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.common.AppConstants;
import com.evsatix.player.own.contract.FollowStateView;
import com.evsatix.player.own.presenter.FollowedPresenter;
import com.evsatix.player.own.views.ActionView;
import com.evsatix.player.utils.DownloadUtil;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import java.util.Random;

import javax.inject.Inject;

import zed.accountlib.com.login.AccountManager;

public class CenterFragment extends BaseFragment<FollowStateView> implements ActionView {

    public static CenterFragment createInstance() {
        CenterFragment fragment = new CenterFragment();
        return fragment;
    }

    @BindView(R.id.login_type_iv)
    ImageView loginTypeIv;

    @BindView(R.id.account_ll)
    LinearLayout accountLl;

    @BindView(R.id.ll_setting)
    FrameLayout settingLayout;

    @BindView(R.id.ll_private_scope)
    FrameLayout llPrivateScope;

    @BindView(R.id.ll_feedback)
    FrameLayout llFeedback;

    @BindView(R.id.btn_nologin_hint)
    TextView btnNologinHint;

    @BindView(R.id.tv_login_name)
    TextView tvLoginName;

    @BindView(R.id.iv_login_header)
    ImageView loginHeader;

    @BindView(R.id.ll_play_history)
    FrameLayout llPlayHistory;

    @BindView(R.id.ll_follow)
    FrameLayout llFollow;

    @BindView(R.id.tv_follow_count)
    TextView tvFollowCount;

    @BindView(R.id.ll_download_list)
    FrameLayout llDownloadList;

    @BindView(R.id.tv_download_count)
    TextView tvDownloadCount;

    @BindView(R.id.ll_event)
    FrameLayout llEvent;

    @BindView(R.id.ll_like)
    FrameLayout llLike;

    @BindView(R.id.ll_shared_app)
    FrameLayout llSharedApp;

    @BindView(R.id.ll_technical_support)
    LinearLayout llTechnicalSupport;

    @Inject
    FollowedPresenter followedPresenter;

    /**
     * Created in initListeners; AvatarClickListener and isConsumed both dereference it, so they
     * depend on that call having run.
     */
    MoProgressHUD progressHud;

    @Override
    protected void initView() {
        // Injection has to come before the assignment, otherwise presenter would be set to null.
        component.inject(this);
        presenter = followedPresenter;
    }

    @Override
    protected View createView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_center_hide, container, false);
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        progressHud = new MoProgressHUD(getContext());
    }

    @Override
    protected void initAdapters() {
        super.initAdapters();

    }

    @Override
    public void onResume() {
        // Page name reported to Umeng analytics; it must match the one in onPause so that start
        // and end pair up.
        com.umeng.analytics.MobclickAgent.onPageStart("个人中心");
        super.onResume();

        // Despite its name, this redraws the profile header for the current login state, so a
        // login or logout made on another screen shows here on return.
        unselectAll();

        // Reads the count fresh on each resume, so downloads finished while the user was away are
        // reflected.
        tvDownloadCount.setText(String.valueOf(DownloadUtil.getStatistics().getDownloadCount()));
    }

    @Override
    public void onLinkCreated() {
        // A new presenter is created on each call; its result arrives in FollowCountCallback,
        // which writes the number into tvFollowCount.
        FollowCountPresenter presenter = new FollowCountPresenter();
        presenter.loadFollowCount(new FollowCountCallback(this));
    }

    @Override
    public void onPause() {
        com.umeng.analytics.MobclickAgent.onPageEnd("个人中心");
        super.onPause();
    }

    public void setDownloadCount(int downloadedCount) {
        // The null check guards against calls made before the views are bound or after unbind has
        // cleared them.
        if (tvDownloadCount != null)
            tvDownloadCount.setText(String.valueOf(downloadedCount));
    }

    @Override
    protected void initObservers() {
        super.initObservers();

        llEvent.setVisibility(View.GONE);
        llEvent.setOnClickListener(new PromotionClickListener(this));
        llLike.setOnClickListener(new ShareClickListener2(this));
        llPlayHistory.setOnClickListener(new HistoryClickListener(this));
        llFeedback.setOnClickListener(new FeedbackClickListener(this));
        settingLayout.setOnClickListener(new SettingClickListener(this));
        llPrivateScope.setOnClickListener(new PrivateScopeClickListener(this));
        llDownloadList.setOnClickListener(new DownloadMainClickListener(this));
        llFollow.setOnClickListener(new FollowedUsersClickListener(this));
        llTechnicalSupport.setOnClickListener(new TechnicalSupportClickListener(this));
        llSharedApp.setOnClickListener(new ShareClickListener(this));
        accountLl.setOnClickListener(new AccountClickListener(this));
    }

    // 根据登录状态刷新个人信息区域
    public void unselectAll() {
        // Both branches rewrite the same header views, so each branch sets every view the other
        // one changes.
        if (AccountManager.getInstance().isLoggedIn()) {
            showLoggedInState();
        } else {
            showLoggedOutState();
        }
    }

    public void showLoggedOutState() {
        tvFollowCount.setText("0");

        loginTypeIv.setVisibility(View.INVISIBLE);

        // The guest avatar index is kept on the application object; -1 means none has been picked
        // yet, so one is chosen once and reused on later redraws.
        int index = ((PlayerApplication) getContext().getApplicationContext()).getHeadImage();
        if (index == -1) {
            // nextInt(12) yields 0 to 11, so headImageResIds needs at least twelve entries; for
            // example, 7 selects the eighth image.
            index = new Random().nextInt(12);
            ((PlayerApplication) getContext().getApplicationContext()).setHeadImage(index);
        }
        loginHeader.setImageResource(AppConstants.headImageResIds[index]);

        tvLoginName.setText(((PlayerApplication) getContext().getApplicationContext()).getNologinName());

        btnNologinHint.setText(R.string.centerfragment_login);

        // Only the logged-out header is tappable; showLoggedInState removes this listener again.
        loginHeader.setClickable(true);
        loginHeader.setOnClickListener(new AvatarClickListener(this));
    }


    private void showLoggedInState() {
        // getAccountBean() is used without a null check, so this relies on isLoggedIn() having
        // returned true in unselectAll.
        String nickName = AccountManager.getInstance().getAccountBean().getNickName();
        String iconUrl = AccountManager.getInstance().getAccountBean().getIconUrl();

        btnNologinHint.setText(R.string.centerfragment_edit);
        // An empty nickname leaves in place whatever name text was shown before.
        if (!TextUtils.isEmpty(nickName)) {
            tvLoginName.setText(nickName);
        }

        // A remote icon loads with the default head as its placeholder, and RESULT caches the
        // cropped image rather than the source; with no URL, the default head is shown directly.
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(getContext())
                    .load(iconUrl)
                    .centerCrop()
                    .placeholder(R.drawable.pic_user_default_head)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(loginHeader);
        } else {
            loginHeader.setImageResource(R.drawable.pic_user_default_head);
        }

        // Makes the follow count visible; onLinkCreated, called at the end, then requests its real
        // value.
        tvFollowCount.setVisibility(View.VISIBLE);

        loginHeader.setOnClickListener(null);
        loginHeader.setClickable(false);

        // Account types 4, 5 and 6 show the icon_account_fb, icon_account_twt and
        // icon_account_google badges; any other type hides the badge.
        if (AccountManager.getInstance().getActype() == 4) {
            loginTypeIv.setVisibility(View.VISIBLE);
            loginTypeIv.setImageResource(R.drawable.icon_account_fb);
        } else if (AccountManager.getInstance().getActype() == 5) {
            loginTypeIv.setVisibility(View.VISIBLE);
            loginTypeIv.setImageResource(R.drawable.icon_account_twt);
        } else if (AccountManager.getInstance().getActype() == 6) {
            loginTypeIv.setVisibility(View.VISIBLE);
            loginTypeIv.setImageResource(R.drawable.icon_account_google);
        } else {
            loginTypeIv.setVisibility(View.INVISIBLE);
        }

        // 刷新状态
        onLinkCreated();
    }

    @Override
    public boolean isConsumed() {
        // Back-press handling is left to the HUD, and its result is returned as is.
        return progressHud.onPressBack();
    }
}
