/*
 * Second sign-up step: it takes the area code, phone and password from the intent, asks the
 * presenter to send a verification code, and lets the user submit that code. initViews requests
 * the first code right after the HUD is created. onCodeSent starts a 60-second CodeCountDownTimer
 * that keeps the resend button disabled until the timer ends. The done button sends the details
 * and the typed code through showShareDetail. phoneLogin signs in with the phone and password
 * through SocialLoginManager, and onLoginSuccess then fetches the account. The change-phone link
 * returns AREA_RESULT_CODE and closes the screen.
 */
package com.evsatix.player.account.views.impl.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bfmovies.R;
import com.evsatix.player.account.view2.ShareView;
import com.evsatix.player.account.presenter.CodeSendPresenter;
import com.evsatix.player.account.views.SetPayPasswordView;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.utils.ErrorCodeConfig;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import javax.inject.Inject;

import zed.accountlib.com.account.repository.AccountRepository;
import zed.accountlib.com.bean.AreaCodeBean;
import zed.accountlib.com.bean.LoginResponseBean;
import zed.accountlib.com.bean.UserLoginBean;
import zed.accountlib.com.callback.LoginCallback;
import zed.accountlib.com.login.SocialLoginManager;

/**
 *     填入验证码页面
 */
public class RegisterCodeActivity extends BaseActivity<ShareView>
        implements SetPayPasswordView, LoginCallback {

    @BindView(R.id.done_btn)
    Button btnDone;//完成按钮

    @BindView(R.id.code_edt)
    EditText codeEditext;//验证码

    @BindView(R.id.count_down_view)
    Button countDownView;

    @BindView(R.id.tv_change_phone)
    TextView tvChangePhone;

    @Inject
    CodeSendPresenter presenter6;

    /**
     * At most one timer is kept: onCodeSent cancels the previous one before starting another.
     */
    private CodeCountDownTimer countDownTimer;

    /**
     * PhoneRegisterActivity writes its extras under these exact keys.
     */
    public static final String EXTRA_AREA = "extar_area";
    public static final String EXTRA_PHONE = "extar_phone";
    public static final String EXTRA_TYPE = "extar_type";

    public static final String EXTRA_PASSWORD = "extar_password";




    public static final int TYPE_REGISTER = 1;


    /**
     * Equal to 17. The change-phone link sends it as a result code, and onActivityResult compares
     * it as both the request and the result code.
     */
    public static final int AREA_RESULT_CODE = 0x11;

    String phone;
    String password;
    AreaCodeBean areaCode;

    private SocialLoginManager loginManager;

    @OnClick(R.id.iv_return)
    void close() {
        finish();
    }

    private MoProgressHUD progressHud;

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_register_code);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // initBus reads the extras that initViews and the listeners use, so it runs before any
        // code request.
        initBus();

        showLoading2();
    }

    private void initBus() {
        phone = getIntent().getStringExtra(EXTRA_PHONE);
        password = getIntent().getStringExtra(EXTRA_PASSWORD);
        areaCode = (AreaCodeBean) getIntent().getSerializableExtra(EXTRA_AREA);
    }

    @Override
    protected void onPause() {
        super.onPause();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(codeEditext.getWindowToken(),0);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The HUD is created before the first code request. That request sends the phone, the area
        // code without its first character ("+91" becomes "91"), and type 1.
        progressHud = new MoProgressHUD(this);

        //提交服务器发送验证码请求
        presenter.showShare(phone, areaCode.getCode().substring(1), 1);

    }

    @Override
    protected void initData() {
        super.initData();
        // The login manager is needed by phoneLogin and by every activity result that
        // onActivityResult does not handle itself.
        loginManager = new SocialLoginManager(this);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        tvChangePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns only the result code, with no data intent.
                setResult(AREA_RESULT_CODE);
                finish();
            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkCode()) {
                    // The name and code of the same AreaCodeBean are both sent, together with the
                    // password from the first step and the trimmed code.
                    presenter.showShareDetail(phone, areaCode.getCode().substring(1), areaCode.getName(), password, codeEditext.getText().toString().trim());
                }
            }
        });

        countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resends a code with the same arguments as the first request. The button stays
                // disabled while the countdown runs.
                presenter.showShare(phone, areaCode.getCode().substring(1), 1);
            }
        });

    }

    @Override
    protected void initContentView() {
        // presenter6 is null until injection, so it must be injected before being assigned to the
        // base presenter field.
        activityComponent.inject(this);
        presenter = presenter6;
    }

    @Override
    public void showLoading() {
        progressHud.showLoading();
    }

    @Override
    public void showInfo(String error) {
        progressHud.showInfo(error);
    }

    @Override
    public void showLoadingMessage(String msg) {
        progressHud.showLoading(msg);
    }

    @Override
    public void dismissLoading() {
        progressHud.dismiss();
    }

    @Override
    public void onCodeSent() {
        dismissLoading();
        // Cancelling first stops an older timer from ticking alongside the new one after a resend.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CodeCountDownTimer();
        countDownTimer.start();
    }

    @Override
    public void resetCountDown() {
        // Stops any running countdown and makes resend available right away.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownView.setEnabled(true);
        countDownView.setText(getString(R.string.regist_phone_code_again));

    }

    /**
     * 手机登录
     */
    @Override
    public void phoneLogin() {
        com.umeng.analytics.MobclickAgent.onEvent(this, "login_normal");
        UserLoginBean userLoginBean = new UserLoginBean();
        // The login type is 0. The area code loses its first character like everywhere else in
        // this class, and this activity receives the login callbacks.
        userLoginBean.setLoginType(0);
        userLoginBean.setAreaCode(areaCode.getCode().substring(1));
        userLoginBean.setCountry(areaCode.getName());
        userLoginBean.setPassword(password);
        userLoginBean.setPhone(phone);

        loginManager.submitLogin(userLoginBean,this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // hideLoading2 runs after super.onDestroy.
        hideLoading2();
    }

    @Override
    public void onFinish2() {
        showLoading();
    }

    @Override
    public void onLoginSuccess(LoginResponseBean responseBean) {
        // After a successful login, the account is fetched by uid into
        // RegisterCodeRegisterCallback, which holds this activity.
        AccountRepository.createClientBuilder().fetchAccountFromNetwork(responseBean.getUid(), new RegisterCodeRegisterCallback(this));
    }

    @Override
    public void onError(int code, String error) {
        // The message is taken from the numeric code alone; the error text is ignored.
        showInfo(ErrorCodeConfig.getErrorMessage(code));

    }

    @Override
    public void onStart2() {

    }

    /**
     * An inner class, so its callbacks can update countDownView directly.
     */
    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer() {
            // Runs 60000 ms with ticks every 1000 ms.
            this(60000, 1000);
        }

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59990 ms left is shown as "59s".
            countDownView.setText(millisUntilFinished / 1000 + "s");
            // The enabled state is checked first, so only the first tick disables the button.
            if (countDownView.isEnabled()) {
                countDownView.setEnabled(false);
            }
        }

        @Override
        public void onFinish() {
            // When the time runs out, the resend label returns and the button is enabled again.
            countDownView.setText(getResources().getText(R.string.regist_phone_code_again));
            if (!countDownView.isEnabled()) {
                countDownView.setEnabled(true);
            }
        }
    }

    /**
     * 判断验证码是否为空
     *
     * @return
     */
    final Boolean checkCode() {
        // Fails and shows a message only when the field is empty; any other text is accepted
        // without a format check.
        Boolean check = true;
        if (codeEditext.getText().toString().length() == 0) {
            showInfo(getResources().getString(R.string.error_regist_code_no_code));
            return false;
        }
        return check;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a request made with AREA_RESULT_CODE that also comes back with it reloads the phone
        // and area from the result and asks for a new code. Every other result goes to the login
        // manager.
        if (requestCode == AREA_RESULT_CODE
                && resultCode == AREA_RESULT_CODE) {
            phone = data.getStringExtra("phone");
            areaCode = (AreaCodeBean) data.getSerializableExtra("area");

            //提交服务器发送验证码请求
            presenter.showShare(phone, areaCode.getCode().substring(1), 1);

        }else{
            loginManager.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events reach the progress HUD first; only keys it does not consume reach the default
        // handling.
        Boolean proResult = progressHud.onKeyDown(keyCode, event);
        if (proResult) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
