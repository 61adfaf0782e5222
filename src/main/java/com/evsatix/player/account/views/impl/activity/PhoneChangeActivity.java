/*
 * Shows a phone number and area code passed in by the starting intent and lets the user edit them,
 * finishing with a result when the presenter reports back. initListeners reads the extras and
 * fills the views, initData() attaches the done and area listeners, and onActivityResult updates
 * the chosen area. getVideo and getSubtitleConfig are the two presenter outcomes: depending on
 * type, each either shows an error tip through the MoProgressHUD or returns phone and area with
 * result code 17 and finishes.
 */
package com.evsatix.player.account.views.impl.activity;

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
import com.evsatix.player.account.view2.RankView;
import com.evsatix.player.account.presenter.AccountUserPresenter;
import com.evsatix.player.account.views.ModifyPasswordView;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import javax.inject.Inject;

import zed.accountlib.com.bean.AreaCodeBean;

public class PhoneChangeActivity extends BaseActivity<RankView> implements ModifyPasswordView {
    /**
     * Both constants hold 17, the same code passed to setResult below and compared in
     * onActivityResult.
     */
    public static final int RESULT_AREA_CHANGED = 17;
    public static final int RESULT_PHONE_CHANGED = 17;
    @Inject
    AccountUserPresenter changePresenter;
    @BindView(R.id.chose_area_tv)
    TextView choseAreaTv;
    AreaCodeBean area;
    @BindView(R.id.done_btn)
    Button doneBtn;
    AreaCodeBean currentArea;
    String phone;
    int type;
    private MoProgressHUD progressHud;
    @BindView(R.id.phonenumber_edt)
    EditText phonenumberEdt;

    @OnClick(R.id.iv_return)
    void close() {
        finish();
    }

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_phone_change);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        showLoading2();
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.progressHud = new MoProgressHUD(this);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        Intent intent = getIntent();
        this.area = (AreaCodeBean) intent.getSerializableExtra("area");
        // currentArea starts as the incoming area and changes only when the area picker returns;
        // area keeps the value from the intent.
        this.currentArea = this.area;
        this.phone = intent.getStringExtra("phone");
        // type defaults to 1 when the extra is absent; it decides which of getVideo and
        // getSubtitleConfig finishes the screen.
        this.type = intent.getIntExtra("type", 1);
        this.phonenumberEdt.setText(this.phone);
        // Puts the cursor after the last character of the prefilled number.
        this.phonenumberEdt.setSelection(this.phonenumberEdt.getText().length());
        this.choseAreaTv.setText(this.area.toString());
    }

    @Override
    protected void initData() {
        super.initData();
        this.doneBtn.setOnClickListener(new PhoneChangeConfirmListener(this));
        this.choseAreaTv.setOnClickListener(new PhoneChangeAreaListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(this.phonenumberEdt.getWindowToken(), 0);
    }

    @Override
    protected void initContentView() {
        activityComponent.inject(this);
        presenter = changePresenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoading2();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts request and result code 17 with a data intent, and shows the picked area in the
        // label.
        if (requestCode == 17 && resultCode == 17 && data != null) {
            this.currentArea = (AreaCodeBean) data.getSerializableExtra("reuslt_data");
            this.choseAreaTv.setText(this.currentArea.toString());
        }
    }

    @Override
    public void onSave() {
        this.progressHud.showLoading();
    }

    @Override
    public void showSaved(String error) {
        this.progressHud.showInfo(error);
    }

    @Override
    public void showError(String error) {
        this.progressHud.showLoading(error);
    }

    @Override
    public void onPasswordChanged() {
        this.progressHud.dismiss();
    }

    @Override
    public void getVideo() {
        // With type 1 this outcome only shows the error_code_1021 tip and the screen stays open;
        // otherwise the result intent carries the phone and area fields read in initListeners.
        if (this.type == 1) {
            showSaved(getResources().getText(R.string.error_code_1021).toString());
            return;
        }
        Intent result = new Intent();
        result.putExtra("phone", this.phone);
        result.putExtra("area", this.area);
        setResult(17, result);
        finish();
    }

    @Override
    public void getSubtitleConfig() {
        // Mirror of getVideo: type 1 returns the result and finishes, and any other type shows the
        // error_code_1042 tip.
        if (this.type == 1) {
            Intent result = new Intent();
            result.putExtra("phone", this.phone);
            result.putExtra("area", this.area);
            setResult(17, result);
            finish();
            return;
        }
        showSaved(getResources().getText(R.string.error_code_1042).toString());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The HUD may consume the key first; the activity handles it only when the HUD does not.
        Boolean loadingStatus = this.progressHud.onKeyDown(keyCode, keyEvent);
        if (loadingStatus) {
            return loadingStatus;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }
}
