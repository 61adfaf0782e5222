/*
 * First step of phone sign-up: the user picks a country code and enters a phone number and a
 * password. initData chooses the starting area code, initViews creates the progress HUD and shows
 * that code, and initListeners wires the buttons. The next button runs checkInput and then
 * presenter.updateContact. When onPhoneAvailable is called, the area code, phone and password go
 * to RegisterCodeActivity and this screen closes. The area code can also be replaced by the result
 * from ChoiceAreaCodeActivity. All loading and message display goes through the one MoProgressHUD.
 */
package com.evsatix.player.account.views.impl.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bfmovies.R;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.account.view2.ContactView;
import com.evsatix.player.account.presenter.PhoneLoginPresenter;
import com.evsatix.player.account.service2.AreaCodePresenter;
import com.evsatix.player.account.views.PasswordSetView;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.common.ApiConstants;
import com.evsatix.player.utils.ErrorCodeConfig;
import com.evsatix.player.utils.SharedPrefs;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import zed.accountlib.com.account.repository.AccountRepository;
import zed.accountlib.com.bean.AreaCodeBean;
import zed.accountlib.com.bean.LoginResponseBean;
import zed.accountlib.com.callback.LoginCallback;

/**
 * 注册流程一之手机号注册
 */
public class PhoneRegisterActivity extends BaseActivity<ContactView>
        implements PasswordSetView, LoginCallback {

    @BindView(R.id.next_btn)
    Button btnNext;//下一步
    @BindView(R.id.chose_area_tv)
    TextView tvChoiceArea;
    @BindView(R.id.phonenumber_edt)
    EditText etPhoneNum;
    @BindView(R.id.pwd_edt)
    EditText etPassword;
    @BindView(R.id.agreement_tv)
    TextView agreementTv;

    /**
     * 注册
     */
    @Inject
    PhoneLoginPresenter presenter5;

    /**
     * Request code for ChoiceAreaCodeActivity; onActivityResult matches on it.
     */
    private static final int REQUEST_AREA_CODE = 10012;

    /**
     * Created in initViews, so the loading and message methods below depend on initViews having
     * run.
     */
    private MoProgressHUD progressHud;

    @OnClick(R.id.iv_return)
    void closed() {
        finish();
    }

    /**
     * Set in both branches of initData before initViews reads it. The default code carries a
     * leading plus sign, and the listeners drop the first character with substring(1), so "+91" is
     * sent as "91".
     */
    AreaCodeBean areaCode;

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_phone_register);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        String s_code = SharedPrefs.getString(this, "config", "login_country");
        String code = SharedPrefs.getString(this, "config", "login_code");

        // The saved country name and code from the "config" preferences are used only when both
        // are non-empty; otherwise the India "+91" default is used.
        if (!StringUtils.isNotEmpty((Object) code) || !StringUtils.isNotEmpty((Object) s_code)) {
            areaCode = new AreaCodeBean("India", "+91");

            String ipCode = PlayerApplication.getInstance().getAreaCode();

            // The area-code lookup runs when the app already holds an area code or when getTimeKey
            // is 0. Its work is subscribed on the io scheduler and delivered on the main thread to
            // a subscriber that receives this activity.
            if (StringUtils.isNotEmpty((Object) ipCode) || PlayerApplication.getInstance().getTimeKey() == 0) {
                new AreaCodePresenter()
                        .getAreaCode(ipCode)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new PhoneRegisterAreaCodeSubscriber(this));


            }

        } else {
            areaCode = new AreaCodeBean(s_code, code);
        }

    }

    //初始化自定义view
    @Override
    protected void initViews() {
        super.initViews();
        progressHud = new MoProgressHUD(this);
        // Shows areaCode.toString(), which relies on initData having set areaCode first.
        tvChoiceArea.setText(areaCode.toString());
    }


    //设置点击事件
    @Override
    protected void initListeners() {
        super.initListeners();
        agreementTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null title, PolicyActivity takes its fallback branch, which loads the
                // same agreement URL without setting the title text.
                PolicyActivity.start(PhoneRegisterActivity.this,
                        null,
                        ApiConstants.activeBaseUrl + "player/user/agreement.action");
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInput()) {
                    InputMethodManager imm = (InputMethodManager) PhoneRegisterActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden only when the input method is active and some view
                    // has focus, since getCurrentFocus can return null.
                    if (imm.isActive() && getCurrentFocus() != null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // Only the country code and phone number are sent here. The password stays in
                    // its field and is read again in onPhoneAvailable.
                    presenter.updateContact(areaCode.getCode().substring(1), etPhoneNum.getText().toString().trim());

                }
            }
        });

        tvChoiceArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(PhoneRegisterActivity.this, ChoiceAreaCodeActivity.class)
                        , REQUEST_AREA_CODE);
            }
        });


    }

    /**
     * The phone number is checked before the password, and only the first failing rule is shown. A
     * trimmed password must be 6 to 18 characters: a length of 5 fails the lower bound and 19
     * fails the upper one.
     */
    final boolean checkInput() {
        boolean yes = false;
        if (etPhoneNum.getText().toString().trim().length() == 0) {
            showInfo(getResources().getString(R.string.error_regist_no_phone_phonenumber));
        } else if (etPassword.getText().toString().trim().length() <= 5 ||
                etPassword.getText().toString().trim().length() >= 19) {
            showInfo(getResources().getString(R.string.error_regist_no_password));
        } else {
            yes = true;
        }
        return yes;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A chosen code is accepted only with result code 17 and an AreaCodeBean under the
        // "reuslt_data" key. Any other result, a null intent or a missing bean keeps the current
        // code.
        if (requestCode == REQUEST_AREA_CODE
                && resultCode == 17) {
            if (data != null) {
                AreaCodeBean codeBean
                        = (AreaCodeBean) data.getSerializableExtra("reuslt_data");
                if (codeBean != null) {
                    tvChoiceArea.setText(codeBean.toString());
                    areaCode = codeBean;
                }
            }
        }
    }

    @Override
    protected void initContentView() {
        // Injection has to come first, because presenter5 stays null until then. The listeners
        // call the base class's presenter field, which is assigned here.
        activityComponent.inject(this);
        presenter = presenter5;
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
    public void hideLoading() {
        progressHud.dismiss();
    }

    @Override
    public void onPhoneCheckFailed() {

        // Reports an unavailable number with a fixed message string.
        showInfo(getResources().getString(R.string.error_code_1021));
    }


    @Override
    protected void onPause() {
        super.onPause();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard on every pause, using the phone field's window token.
        imm.hideSoftInputFromWindow(etPhoneNum.getWindowToken(),0);
    }

    @Override
    public void onPhoneAvailable() {
        hideLoading();
        // Both fields are read again at this point, so the text passed on is whatever they hold
        // now.
        String password = etPassword.getText().toString().trim();
        String phoneNum = etPhoneNum.getText().toString().trim();

        Intent phoneLoginAct = new Intent(getApplicationContext(), RegisterCodeActivity.class);
        // These extra keys match RegisterCodeActivity's EXTRA_* constants, spelling included.
        phoneLoginAct.putExtra("extar_area", areaCode);
        phoneLoginAct.putExtra("extar_phone", phoneNum);
        phoneLoginAct.putExtra("extar_password", password);
        phoneLoginAct.putExtra("extar_type", RegisterCodeActivity.TYPE_REGISTER);
        startActivity(phoneLoginAct);
        // Finishing removes this screen from the back stack, so going back from the code screen
        // does not return here.
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events go to the progress HUD first; only keys it does not consume reach the default
        // handling.
        Boolean proResult = progressHud.onKeyDown(keyCode, event);
        if (proResult) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onFinish2() {
        // In this class, onFinish2 shows the loading indicator and onStart2 hides it.
        showLoading();
    }

    @Override
    public void onLoginSuccess(LoginResponseBean responseBean) {
        // After a successful login, the account is fetched by uid and the result goes to
        // PhoneRegisterLoginCallback, which holds this activity.
        AccountRepository.createClientBuilder().fetchAccountFromNetwork(responseBean.getUid(), new PhoneRegisterLoginCallback(this));
    }

    @Override
    public void onError(int code, String error) {
        // The message comes from the numeric code alone; the error text is not shown.
        showInfo(ErrorCodeConfig.getErrorMessage(code));
    }

    @Override
    public void onStart2() {
        hideLoading();
    }
}
