/*
 * First step of a password reset: the user chooses an area, enters a phone number and a new
 * password, and submits through a listener on the done button. The area comes from the last saved
 * login country and code if both exist. Otherwise it uses a fixed default, which an asynchronous
 * lookup may replace, and the area picker's result can also replace it. getSubtitleConfig checks
 * the input. When the presenter calls onConfirm, the phone, password and area are sent to
 * ForgetPasswordCodeActivity and this screen closes. The other view callbacks drive a progress
 * HUD.
 */
package com.evsatix.player.account.views.impl.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bfmovies.R;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.account.service2.AreaCodePresenter;
import com.evsatix.player.account.view2.ProfileView;
import com.evsatix.player.account.presenter.VerifyPhonePresenter;
import com.evsatix.player.account.views.ForgetPasswordView;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.utils.SharedPrefs;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import zed.accountlib.com.bean.AreaCodeBean;

public class ForgetPasswordActivity extends BaseActivity<ProfileView> implements ForgetPasswordView {
	/**
	 * The area picker must return with this request code, and onActivityResult also requires
	 * result code 17.
	 */
	private static final int REQUEST_CODE_AREA = 10012;

	AreaCodeBean areaCode;
	@BindView(R.id.phonenumber_edt)
	EditText etPhoneNum;
	@BindView(R.id.pwd_edt)
	EditText etPassword;
	@BindView(R.id.done_btn)
	Button doneBtn;
	@BindView(R.id.chose_area_tv)
	TextView tvChoiceView;

	@OnClick(R.id.iv_return)
	void close() {
		finish();
	}

	@Override
	protected void initDependencies() {
		setContentView(R.layout.activity_forget_password);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		String area = SharedPrefs.getString(this, "config",
				"login_country");
		String code = SharedPrefs.getString(this, "config",
				"login_code");
		// Both saved values must be present; a saved country without a code, or a code without a
		// country, falls back to the default.
		if (StringUtils.isNotEmpty((Object) code) && StringUtils.isNotEmpty((Object) area)) {
			areaCode = new AreaCodeBean(area, code);
		} else {
			areaCode = new AreaCodeBean("India", "+91");
			String savedAreaCode = PlayerApplication.getInstance().getAreaCode();
			// The lookup runs only when the application holds an area code or its time key is
			// zero. In every other case the default stays until the user picks an area.
			if (StringUtils.isNotEmpty((Object) savedAreaCode) || PlayerApplication.getInstance().getTimeKey() == 0) {
				AreaCodePresenter areaCodePresenter = new AreaCodePresenter();
				// Work is subscribed on the io scheduler and delivered on the main thread, so the
				// subscriber runs where views may be touched.
				areaCodePresenter.getAreaCode(savedAreaCode)
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeOn(Schedulers.io())
						.subscribe(new AreaCodeSubscriber(this));
			}
		}
	}

	private MoProgressHUD progressHud;

	@Override
	protected void initViews() {
		super.initViews();
		progressHud =new MoProgressHUD(this);
		// Relies on initData(Bundle) having already set areaCode; the label shows the bean's
		// toString.
		tvChoiceView.setText(areaCode.toString());

	}
	@Override
	protected void onPause() {
		super.onPause();

		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Closes the keyboard whenever the screen pauses, using the phone field's window token.
		imm.hideSoftInputFromWindow(etPhoneNum.getWindowToken(), 0);
	}
	@Override
	protected void initData() {
		super.initData();
		tvChoiceView.setOnClickListener(new ForgetPasswordAreaClickListener(this));

		doneBtn.setOnClickListener(new ForgetPasswordSendCodeListener(this));

	}

	final boolean getSubtitleConfig(){
		boolean scc = true;
		// Stops at the first failure. An empty phone fails first; after that, a password length
		// outside 6 to 18 fails. For example, 5 fails, 6 and 18 pass, and 19 fails. The length is
		// counted on the untrimmed text.
		if (etPhoneNum.getText().toString().length()==0){
			scc = false;
			showNotice(getResources().getString(R.string.error_regist_no_phone_phonenumber));
		}else if (etPassword.getText().toString().length()>5&&etPassword.getText().toString().length()<19){

		}else {
			scc = false;
			showNotice(getResources().getString(R.string.error_regist_no_password));
		}

		return scc;
	}
	@Inject
	 VerifyPhonePresenter model;
	@Override
	protected void initContentView() {
		activityComponent.inject(this);
		presenter=model;
	}

	@Override
	public void onConfirm() {
		// Both values are trimmed before they are passed to the code screen.
		String phone = etPhoneNum.getText().toString().trim();
		String password = etPassword.getText().toString().trim();
		Intent resetIntent = new Intent(getApplicationContext(), ForgetPasswordCodeActivity.class);
		resetIntent.putExtra(ForgetPasswordCodeActivity.EXTRA_PASSWORD, password);
		resetIntent.putExtra(ForgetPasswordCodeActivity.EXTRA_PHONE, phone);
		// The area bean is sent as a Serializable extra under the key the code screen reads in its
		// setup.
		resetIntent.putExtra(ForgetPasswordCodeActivity.EXTRA_AREA_CODE, areaCode);
		startActivity(resetIntent);
		// Finishing here means pressing back on the code screen does not return to this form.
		finish();

	}
	@Override
	public void onReset() {
		progressHud.showLoading();

	}

	@Override
	public void showNotice(String error) {
		progressHud.showInfo(error);

	}

	@Override
	public void showError(String error) {
		// Errors use the HUD's loading call with the message, unlike showNotice, which uses
		// showInfo.
		progressHud.showLoading(error);

	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Accepts only picks for REQUEST_CODE_AREA with result code 17. A missing intent or bean
		// leaves both the label and areaCode unchanged.
		if (requestCode == REQUEST_CODE_AREA && resultCode == 17) {
			if (data != null) {
				AreaCodeBean setResultBean = (AreaCodeBean) data.getSerializableExtra("reuslt_data");
				if (setResultBean != null) {
					tvChoiceView.setText(setResultBean.toString());
					// Label and field are updated together so the shown area matches the one sent
					// onward.
					areaCode = setResultBean;
				}
			}
		}
	}

	@Override
	public void getVideo() {
		progressHud.dismiss();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		hideLoading2();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Boolean b = progressHud.onKeyDown(keyCode, event);
		return b ? b : super.onKeyDown(keyCode, event);
	}
}
