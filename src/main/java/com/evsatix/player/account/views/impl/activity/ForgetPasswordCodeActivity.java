/*
 * Second step of a password reset. It takes the phone, new password and area from the launching
 * intent and asks the presenter to send a code once its views are ready. Listeners let the user
 * verify, resend or change the number. Presenter callbacks drive a progress HUD and a 60-second
 * resend countdown on countDownView. reloadSubtitle logs in with the new password through the
 * social login manager; on success the account is fetched by uid. Order matters: initBus must fill
 * the fields before initViews reads them, and initListeners must create loginManager before any
 * login or forwarded result reaches it.
 */
package com.evsatix.player.account.views.impl.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bfmovies.R;
import com.evsatix.player.account.view2.PayView;
import com.evsatix.player.account.presenter.RegisterPresenter;
import com.evsatix.player.account.views.BindPhoneView;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.utils.ErrorCodeConfig;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import javax.inject.Inject;

import zed.accountlib.com.bean.AreaCodeBean;
import zed.accountlib.com.bean.LoginResponseBean;
import zed.accountlib.com.bean.UserLoginBean;
import zed.accountlib.com.callback.LoginCallback;
import zed.accountlib.com.login.SocialLoginManager;
import zed.accountlib.com.service.account.AccountClient;

public class ForgetPasswordCodeActivity extends BaseActivity<PayView> implements BindPhoneView, LoginCallback {
	public static final String EXTRA_AREA_CODE = "extar_area_code";
	public static final String EXTRA_PASSWORD = "extar_password";
	public static final String EXTRA_PHONE = "extar_phone";
	/**
	 * Equals 17 and serves both as the request code and as the expected result code for the
	 * phone-change screen.
	 */
	public static final int RESULT_CODE_CHANGE = 0x11;
	public static final int CODE_TYPE_RESET = 0x02;
	private CodeCountDownTimer countDownTimer;

	@BindView(R.id.tv_change_phone)
	TextView tvChangePhone;
	@BindView(R.id.done_btn)
	Button btnDone;
	@BindView(R.id.count_down_view)
	Button countDownView;
	@BindView(R.id.code_edt)
	EditText codeEditext;

	@OnClick(R.id.iv_return)
	void close() {
		finish();
	}

	@Override
	protected void initDependencies() {
		setContentView(R.layout.activity_forget_password_code);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		initBus();
		showLoading2();
	}

	private void initBus() {
		// The intent must carry EXTRA_AREA_CODE. Without it areaCode stays null, and initViews
		// fails when it calls getCode.
		phone = getIntent().getStringExtra(EXTRA_PHONE);
		password = getIntent().getStringExtra(EXTRA_PASSWORD);
		areaCode = (AreaCodeBean) getIntent().getSerializableExtra(EXTRA_AREA_CODE);

	}
	private SocialLoginManager loginManager;

	@Override
	protected void initListeners() {
		super.initListeners();
		// Created here because both reloadSubtitle and onActivityResult use this manager.
		loginManager = new SocialLoginManager(this);
	}
	@Override
	protected void onPause() {
		super.onPause();

		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(codeEditext.getWindowToken(), 0);
	}

	private MoProgressHUD progressHud;

	@Override
	protected void initViews() {
		super.initViews();
		progressHud =new MoProgressHUD(this);
		// Drops the code's first character, so "+91" is sent as "91", together with the reset code
		// type.
		presenter.showPayResult(phone, areaCode.getCode().substring(1),CODE_TYPE_RESET);
	}

	@Override
	protected void initData() {
		super.initData();
		tvChangePhone.setOnClickListener(new ForgetPasswordCodePhoneChangeListener(this));
		btnDone.setOnClickListener(new ForgetPasswordCodeVerifyListener(this));
		countDownView.setOnClickListener(new ForgetPasswordCodeResendListener(this));
	}
	@Override
	public void onSubmit() {
		progressHud.showLoading();
	}

	@Override
	public void showResult(String msg) {
		progressHud.showInfo(msg);
	}

	@Override
	public void showError(String msg) {
		progressHud.showLoading(msg);
	}

	@Override
	public void onTimeout() {
		progressHud.dismiss();
	}

	@Override
	public void getVideo() {
		onTimeout();
		// Cancelling first keeps only one timer writing to the button when a code is sent again
		// before the last countdown ends.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		countDownTimer = new CodeCountDownTimer();
		countDownTimer.start();
	}

	@Override
	public void getSubtitleConfig() {
		// Stops any countdown and restores the resend button right away.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		countDownView.setEnabled(true);
		countDownView.setText(getString(R.string.regist_phone_code_again));
	}

	@Override
	public void reloadSubtitle() {
		// Records an analytics event before the login is submitted.
		com.umeng.analytics.MobclickAgent.onEvent(this, "login_normal");
		UserLoginBean user = new UserLoginBean();
		// Login type 0 and the area code without its first character, for example "91" from "+91",
		// match the form used for the code request.
		user.setLoginType(0);
		user.setAreaCode(areaCode.getCode().substring(1));
		user.setCountry(areaCode.getName());
		user.setPassword(password);
		user.setPhone(phone);
		// This activity is the callback, so the result arrives in onLoginSuccess or onError.
		loginManager.submitLogin(user, this);
	}
	class CodeCountDownTimer extends CountDownTimer {
		public CodeCountDownTimer() {
			// 60000 ms in total, with a tick every 1000 ms.
			this(60000, 1000);
		}

		public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division shows whole seconds; for example, 59400 ms left shows "59s".
			countDownView.setText(millisUntilFinished / 1000 + "s");
			// The button stays disabled while counting, so its resend listener cannot fire during
			// the countdown.
			if (countDownView.isEnabled()) {
				countDownView.setEnabled(false);
			}
		}

		@Override
		public void onFinish() {
			// Once the time runs out, the button shows the resend text and is enabled again.
			countDownView.setText(getResources().getText(R.string.regist_phone_code_again));
			if (!countDownView.isEnabled()) {
				countDownView.setEnabled(true);
			}
		}
	}


	/**
	 * Returns false with a hint only when the code field is empty; any non-empty text passes.
	 */
	final Boolean validateCode(){
		Boolean scc = true;
		if (codeEditext.getText().toString().length()==0){
			scc = false;
			showResult(getResources().getString(R.string.error_regist_code_no_code));
		}

		return scc;
	}

    AreaCodeBean areaCode;
    String phone,password;
	@Inject
	 RegisterPresenter model;
	@Override
	protected void initContentView() {
		activityComponent.inject(this);
		presenter=model;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		hideLoading2();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// When both codes equal 0x11, the phone-change screen has returned a new phone and area,
		// and a fresh code is requested for them. Every other result goes to the login manager.
		if (requestCode == RESULT_CODE_CHANGE && resultCode == RESULT_CODE_CHANGE) {
			phone = data.getStringExtra("phone");
			areaCode = (AreaCodeBean) data.getSerializableExtra("area");
			presenter.showPayResult(phone, areaCode.getCode().substring(1),CODE_TYPE_RESET);
		} else {
			loginManager.onActivityResult(requestCode, resultCode, data);
		}
	}




	@Override
	public void onFinish2() {}
	@Override
	public void onLoginSuccess(LoginResponseBean loginResponseBean) {
		// Fetches the account for the returned uid from the network; a callback built with this
		// activity handles the result.
		AccountClient.createClientBuilder().fetchAccountFromNetwork(loginResponseBean.getUid(), new ForgetPasswordCodeAccountCallback(this));

	}
	@Override
	public void onError(int errorCode, String errorMsg) {
		// The error code is mapped to a message by ErrorCodeConfig and shown on the HUD.
		showResult(ErrorCodeConfig.getErrorMessage(errorCode));
	}

	@Override
	public void onStart2() {
		// At login start, only the HUD is dismissed.
		onTimeout();}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The HUD handles the key first; if it returns true, the activity's default handling is
		// skipped.
		Boolean b = progressHud.onKeyDown(keyCode, event);
		return b ? b : super.onKeyDown(keyCode, event);
	}
}
