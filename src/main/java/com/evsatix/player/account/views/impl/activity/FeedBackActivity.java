/*
 * A feedback screen where the user types a message, with a live count shown against 200, and a
 * contact entry. The input is handed on through a listener attached to the finish text. The
 * injected presenter answers through the view callbacks, which drive a progress HUD:
 * onVerifySuccess shows loading, showCodeSent shows a message and getVideo dismisses it.
 * onSendCode shows a thank-you toast and closes the screen. getSubtitleConfig is the input check,
 * and key presses reach the HUD before the activity.
 */
package com.evsatix.player.account.views.impl.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bfmovies.R;
import com.evsatix.player.account.view2.LoginView;
import com.evsatix.player.account.presenter.ResetPasswordPresenter;
import com.evsatix.player.account.views.PhoneVerifyView;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import javax.inject.Inject;

/**
 * 意见反馈
 * */

public class FeedBackActivity extends BaseActivity<LoginView> implements PhoneVerifyView {
	public static final int RESULT_CODE_AREA = 0x11;
	/**
	 * Used only as the second number in the counter text; nothing here limits the input length.
	 */
	private static final int MAX_TEXT_LENGTH = 200;
	@BindView(R.id.msg_edt)
	 EditText msgEdt;
	@BindView(R.id.tv_surplus_num)
	TextView mSurplusNumTextView;
	@BindView(R.id.contact_edt)
	 EditText contactEdt;
	@BindView(R.id.finish_tv)
	 TextView finishTv;
	@BindView(R.id.click_join_tv)
	 TextView clickJoinTv;
	@Inject
	 ResetPasswordPresenter model;

	@Override
	protected void initContentView() {
		// Injection must come first because it fills model, which then becomes the base class's
		// presenter.
		activityComponent.inject(this);
		presenter=model;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
	}
	private MoProgressHUD progressHud;


	@Override
	protected void initViews() {
		super.initViews();
		progressHud =new MoProgressHUD(this);
		// Seeds the counter from whatever the field already holds. For example, an empty field
		// shows 0 against 200.
		showSurplusNum(msgEdt.getText().toString().length(), MAX_TEXT_LENGTH);

	}
	@Override
	protected void initData() {
		super.initData();
		finishTv.setOnClickListener(new FeedBackSubmitClickListener(this));
		clickJoinTv.setOnClickListener(new OfficialGroupClickListener(this));
		// From here on, every edit to the message refreshes the counter.
		msgEdt.addTextChangedListener(new ContentTextWatcher());

	}

	@Override
	protected void onResume() {
		// Page tracking starts here and ends in onPause, so each visible period is recorded once.
		com.umeng.analytics.MobclickAgent.onPageStart("反馈页面");
		super.onResume();
	}

	@OnClick({R.id.iv_return})
	void cloase() {
		finish();
	}

	@Override
	protected void initDependencies() {
		setContentView(R.layout.activity_feedback);
	}
	@Override
	public void onSendCode() {
		// Showing the toast and then finishing closes the screen once the presenter reports that
		// the feedback was sent.
		Toast.makeText(FeedBackActivity.this,getString(R.string.setting_feedback_thank_you_for_your_suggestions),Toast.LENGTH_SHORT).show();
		finish();
	}

	@Override
	public void onVerifySuccess() {
		progressHud.showLoading();
	}

	@Override
	public void showCodeSent(String object) {
		progressHud.showInfo(object);
	}


	@Override
	public void getVideo() {
		progressHud.dismiss();
	}

	// 输入变化时刷新剩余字数
	public class ContentTextWatcher implements TextWatcher {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable editable) {
			// Reads the field's whole length after each edit instead of using the change counts,
			// so pastes and deletions are counted the same way.
			int curNum = msgEdt.getText().toString().length();
			showSurplusNum(curNum, MAX_TEXT_LENGTH);
		}

}

	private void showSurplusNum(int curNum, int maxNum) {
		// The format string receives the current count and then the maximum, for example 37 and
		// 200.
		mSurplusNumTextView.setText(String
				.format(getString(R.string.feedback_info_surplus_num), curNum, maxNum));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Returns false and shows one hint, for the first blank field only. The message is checked
	 * before the contact entry. Whitespace-only text counts as blank because of trim.
	 */
	final boolean getSubtitleConfig(){
		boolean scc =true;
		if (msgEdt.getText().toString().trim().length()==0){
			scc = false;
			progressHud.showInfo(getString(R.string.setting_feedback_enter_suggestions));
		}else if (contactEdt.getText().toString().trim().length()==0){
			scc = false;
			progressHud.showInfo(getString(R.string.feedback_content_error));
		}

		return scc;
	}
	@Override
	protected void onPause() {
		com.umeng.analytics.MobclickAgent.onPageEnd("反馈页面");
		super.onPause();
		// Hides the keyboard when the screen pauses; the contact field's window token identifies
		// the whole window.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		imm.hideSoftInputFromWindow(contactEdt.getWindowToken(), 0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The HUD sees the key first. If it returns true, the activity's own handling is skipped;
		// otherwise the default handling applies.
		Boolean b = progressHud.onKeyDown(keyCode, event);
		return b ? b : super.onKeyDown(keyCode, event);
	}
}
