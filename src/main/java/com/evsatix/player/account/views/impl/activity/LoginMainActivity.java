/*
 * Runs the main login screen: a view pager holding an inflated phone and password form, a logo
 * frame sized from the screen height, and register, close and area-code controls. initData(Bundle)
 * picks the area code from saved config or from a default plus a background lookup, and records
 * whether this app version opens for the first time; initViews inflates the form and wires the
 * pager; initData() installs the keyboard layout listener and click handlers. Feedback goes
 * through one MoProgressHUD, and login success triggers an account fetch by uid.
 */
package com.evsatix.player.account.views.impl.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bfmovies.R;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.account.service2.AreaCodePresenter;
import com.evsatix.player.account.view2.HomeView;
import com.evsatix.player.account.presenter.BindPresenter2;
import com.evsatix.player.account.views.RegisterView;
import com.evsatix.player.account.views.adapter.ViewPagerAdapter;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.utils.ErrorCodeConfig;
import com.evsatix.player.utils.SharedPrefs;
import com.evsatix.player.widget.immerse.StatusBarUtils;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import zed.accountlib.com.bean.AreaCodeBean;
import zed.accountlib.com.bean.LoginResponseBean;
import zed.accountlib.com.callback.LoginCallback;
import zed.accountlib.com.login.SocialLoginManager;
import zed.accountlib.com.account.repository.AccountRepository;

public class LoginMainActivity extends BaseActivity<HomeView> implements RegisterView, LoginCallback {
    @Inject
    BindPresenter2 accountPresenter;
    /**
     * Set in initData(Bundle) and replaced by the area picker result; reloadSubtitle calls
     * toString on it, so it must be non-null by then.
     */
    AreaCodeBean areaCode;
    private View loginView;
    private ViewPagerAdapter loginAdapter;
    int logoMargin;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private MoProgressHUD progressHud;
    SocialLoginManager loginHelper;
    private FrameLayout rootView;
    private static final int REQUEST_CODE_AREA = 10012;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_logo)
    FrameLayout llLogo;
    @BindView(R.id.bottom_v)
    View bottomV;
    @BindView(R.id.point_one)
    View pointOne;
    @BindView(R.id.point_two)
    View pointTwo;
    @BindView(R.id.tv_introduct)
    TextView tvIntroduct;
    @BindView(R.id.tv_regist)
    TextView tvRegist;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private Boolean firstOpen = true;
    TextView areaCodeTv;
    EditText phoneEdt;
    EditText pwdEdt;
    Button loginBtn;
    TextView forgotTv;

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_login_main);
    }


    /**
     * The form is inflated with no parent; it reaches the screen through the ViewPagerAdapter
     * built in initViews.
     */
    private void getSubtitleConfig() {
        loginView = LayoutInflater.from(this).inflate(R.layout.view_normallogin, null);
        reloadSubtitle();
    }


    /**
     * Looks up the form controls inside loginView, so getSubtitleConfig must inflate it first. The
     * phone field is prefilled from the config key login_phone, falling back to an empty string.
     */
    private void reloadSubtitle() {

        areaCodeTv = (TextView) loginView.findViewById(R.id.chose_area_tv);
        areaCodeTv.setText(areaCode.toString());
        areaCodeTv.setOnClickListener(new LoginMainAreaCodeListener(this));


        phoneEdt = (EditText) loginView.findViewById(R.id.phonenumber_edt);
        phoneEdt.setText(SharedPrefs.getString(this, "config", "login_phone", ""));

        pwdEdt = (EditText) loginView.findViewById(R.id.pwd_edt);

        loginBtn = (Button) loginView.findViewById(R.id.login_btn);
        loginBtn.setOnClickListener(new LoginClickListener(this));


        forgotTv = (TextView) loginView.findViewById(R.id.forgot_tv);
        forgotTv.setOnClickListener(new ForgetPasswordClickListener(this));


    }


    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        String country = SharedPrefs.readString(this, "config", "login_country");
        String code = SharedPrefs.readString(this, "config", "login_code");
        // Saved country and code are used only when both are non-empty; otherwise the default bean
        // is set first, so areaCode is non-null even when no lookup runs or it has not returned
        // yet.
        if (StringUtils.isNotEmpty((Object) code) && StringUtils.isNotEmpty((Object) country)) {
            this.areaCode = new AreaCodeBean(country, code);
        } else {
            this.areaCode = new AreaCodeBean("India", "+91");
            String ip = PlayerApplication.getInstance().getAreaCode();
            // The lookup runs when the application holds a non-empty value or getTimeKey() is 0;
            // it subscribes on the io scheduler and delivers to LoginAreaCodeSubscriber on the
            // main thread.
            if (StringUtils.isNotEmpty((Object) ip) || PlayerApplication.getInstance().getTimeKey() == 0) {

                new AreaCodePresenter().getAreaCode(ip).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new LoginAreaCodeSubscriber(this));
            }
        }
        // the stored version code tells whether this version is opened for the first time
        int lastVersionCode = this.presenter.getIntOrDefault("player_comment_data", "first_open_code", 0);
        int video = getVideo();
        // Example: on a fresh install the stored value defaults to 0; with versionCode 25 the
        // codes differ, firstOpen becomes true and 25 is stored, so the next launch finds 25 equal
        // to 25 and sets false. If getVideo fails it returns 0, which matches the default.
        if (lastVersionCode == video) {
            this.firstOpen = false;
        } else {
            this.firstOpen = true;
            this.presenter.putInt("player_comment_data", "first_open_code", video);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        getSubtitleConfig();

        // Height for the logo frame: screen height, plus the navigation bar height when
        // hasNavigationBar reports one; an exception there is printed and the bar is left out.
        int max = DensityUtil.getScreenHeight();
        try {
            if (hasNavigationBar(this)) {
                max += StatusBarUtils.getNavi_height();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        this.logoMargin = DensityUtil.dp2px(40.0f);
        LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) this.llLogo.getLayoutParams();
        // Example: max 2000 px, status bar 60 px, and a density where 226.5dp is 680 px and 40dp
        // is 120 px give a frame 2000 - 60 - 680 - 120 = 1140 px tall.
        layoutParams.height = (max - StatusBarUtils.getStatus_height() - DensityUtil.dp2px(226.5f)) - this.logoMargin;
        this.llLogo.setLayoutParams(layoutParams);
        this.progressHud = new MoProgressHUD(this);
        // The adapter takes the form inflated by getSubtitleConfig above, so that call must stay
        // before this line.
        this.loginAdapter = new ViewPagerAdapter(loginView);
        this.viewpager.setAdapter(this.loginAdapter);
        this.viewpager.setOnPageChangeListener(new BannerPageListener(this));
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        this.loginHelper = new SocialLoginManager(this);

    }

    @Override
    protected void initData() {
        super.initData();
        this.layoutListener = new KeyboardLayoutListener(this);
        this.llContent.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        this.rootView = (FrameLayout) this.findViewById(android.R.id.content);
        this.ivReturn.setOnClickListener(new LoginCloseClickListener(this));
        this.tvRegist.setOnClickListener(new RegisterClickListener(this));
    }


    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Accepts only the area picker request with result code 17 and a data intent; a missing
        // reuslt_data extra leaves the current area and its label unchanged.
        if (i == REQUEST_CODE_AREA && i2 == 17 && intent != null) {
            AreaCodeBean areaCodeBean = (AreaCodeBean) intent.getSerializableExtra("reuslt_data");
            if (areaCodeBean != null) {
                this.areaCodeTv.setText(areaCodeBean.toString());
                this.areaCode = areaCodeBean;
            }
        }
    }


    @Override
    protected void initContentView() {
        activityComponent.inject(this);
        presenter = accountPresenter;
    }


    @Override
    public void onRegister() {
        progressHud.showLoading();
    }


    @Override
    public void showAccountTip(String member) {
        this.progressHud.showInfo(member);
    }


    @Override
    public void onRegisterSuccess() {
        progressHud.dismiss();
    }


    @Override
    public void showPasswordTip(String content) {
        progressHud.showLoading(content);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // phoneEdt is set in reloadSubtitle, so hiding the keyboard here relies on initViews
        // having run.
        inputMethodManager.hideSoftInputFromWindow(phoneEdt.getWindowToken(), 0);

    }

    /**
     * onFinish2 shows the loading HUD and onStart2 dismisses it, through onRegister and
     * onRegisterSuccess.
     */
    @Override
    public void onFinish2() {
        onRegister();
    }

    @Override
    public void onLoginSuccess(LoginResponseBean loginResponseBean) {
        // The result goes to this package's LoginCallback class, not to the library interface this
        // activity implements.
        AccountRepository.createClientBuilder().fetchAccountFromNetwork(loginResponseBean.getUid(), new com.evsatix.player.account.views.impl.activity.LoginCallback(this));
    }

    @Override
    public void onError(int i, String msg) {
        // The code is turned into a message by ErrorCodeConfig and shown as an info tip; msg is
        // not used.
        showAccountTip(ErrorCodeConfig.getErrorMessage(i));
    }

    @Override
    public void onStart2() {
        onRegisterSuccess();

    }


    /**
     * Shows one tip for the first failing check: empty phone, empty password, or trimmed password
     * length outside 6 to 18. Example: password "abc12" has length 5, so the wrong-password tip is
     * shown and false returned.
     */
    final Boolean initBus() {
        Boolean valueOf = true;
        if (this.phoneEdt.getText().toString().trim().length() == 0) {
            showAccountTip(getResources().getString(R.string.error_login_no_phone));
            valueOf = false;
        } else if (this.pwdEdt.getText().toString().trim().length() == 0) {
            showAccountTip(getResources().getString(R.string.error_login_no_pwd));
            valueOf = false;
        } else if (this.pwdEdt.getText().toString().trim().length() < 6 || this.pwdEdt.getText().toString().trim().length() > 18) {
            showAccountTip(getResources().getString(R.string.error_login_wrong_pwd));
            valueOf = false;
        }
        return valueOf;
    }

    public int getVideo() {
        try {
            return this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return 0;
    }


    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        // The HUD gets the key first; if it consumes it the event stops there, otherwise normal
        // activity handling applies.
        Boolean loadingStatus = this.progressHud.onKeyDown(i, event);
        if (loadingStatus) {
            return loadingStatus;
        } else {
            return super.onKeyDown(i, event);
        }
    }


    // a navigation bar is assumed when the real display is larger than the usable one
    public static boolean hasNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // Below API 17 getRealMetrics is skipped, so the real metrics stay 0, both differences are
        // negative and the method returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(metrics);
        }

        int realPicHeight = metrics.heightPixels;
        int realPicWidth = metrics.widthPixels;

        DisplayMetrics metrics1 = new DisplayMetrics();
        display.getMetrics(metrics1);

        int showPicHeight = metrics1.heightPixels;
        int showPicWidth = metrics1.widthPixels;

        // Example: real 1080 x 2340 against usable 1080 x 2208 gives a height difference of 132,
        // so a bar is reported.
        return (realPicWidth - showPicWidth > 0) || (realPicHeight - showPicHeight > 0);
    }
}
