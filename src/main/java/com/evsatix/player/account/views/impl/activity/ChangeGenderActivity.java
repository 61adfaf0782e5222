/*
 * Screen for choosing male or female. On start it highlights the button matching the stored
 * account sex, and each click sends the new code ("0" male, "1" female) through an Rx request run
 * on the io scheduler and observed on the main thread, with the result handled by
 * SexUpdateCallback. saveSex writes the value into the account bean and saves it through
 * AccountManager. A MoProgressHUD created in initViews backs the loading, dismiss and info methods
 * and gets first chance at key events, so those methods need initViews to have run.
 */
package com.evsatix.player.account.views.impl.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.bfmovies.R;
import com.evsatix.player.account.view2.AboutView;
import com.evsatix.player.account.presenter.PasswordPresenter;
import zed.accountlib.com.account.repository.VerifyCodeRepository;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import zed.accountlib.com.bean.AccountBean;
import zed.accountlib.com.login.AccountManager;

public class ChangeGenderActivity extends BaseActivity<AboutView>
        implements BaseView {

    @Inject
    PasswordPresenter presenter2;

    @BindView(R.id.male_btn)
    Button maleBtn;
    @BindView(R.id.female_btn)
    Button femaleBtn;

    private MoProgressHUD progressHud;

    @Override
    protected void initContentView() {
        // Injection must come before the assignment, since presenter2 stays null until the
        // component fills it.
        activityComponent.inject(this);
        presenter = presenter2;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_change_gender);
    }

    @OnClick(R.id.iv_return)
    void closed() {
        finish();
    }


    @Override
    protected void initViews() {
        super.initViews();
        progressHud = new MoProgressHUD(this);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        String gender = AccountManager.getInstance().getAccountBean().getSex();
        // "0" and "3" highlight the male button, "1" and "4" the female one
        if (gender != null && gender.length() > 0) {
            if (gender.equals("0") || gender.equals("3")) {
                maleBtn.setBackgroundResource(R.drawable.selector_btn_sex_can);
            } else if (gender.equals("1") || gender.equals("4")) {
                femaleBtn.setBackgroundResource(R.drawable.selector_btn_sex_can);
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Both listeners lead to requestChangeSex, differing only in the code they pass.
        maleBtn.setOnClickListener(new MaleClickListener(this));
        femaleBtn.setOnClickListener(new FemaleClickListener(this));
    }


    void requestChangeSex(String sex) {
        // The chosen sex goes in as the second argument, and SexUpdateCallback receives the same
        // value to act on the result.
        VerifyCodeRepository.createClientBuilder().sendVerificationCode(null, sex, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SexUpdateCallback(this, sex));
    }

    void saveSex(String newSex) {
        AccountBean accountBean = AccountManager.getInstance().getAccountBean();
        accountBean.setSex(newSex);
        // The modified bean is handed to saveAccount with a ChangeGenderCallback carrying the new
        // value.
        AccountManager.getInstance().saveAccount(accountBean, new ChangeGenderCallback(this, newSex));
    }


    public void getVideo() {
        // Shows the HUD's loading state.
        progressHud.showLoading();
    }


    public void getSubtitleConfig() {
        // Dismisses the HUD, ending the loading state.
        progressHud.dismiss();
    }


    public void showInfo(String info) {
        progressHud.showInfo(info);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Boolean flag = progressHud.onKeyDown(keyCode, event);
        // If the HUD reports the key as handled, the activity never sees it; otherwise default
        // handling applies, including Back finishing the screen.
        return flag ? flag : super.onKeyDown(keyCode, event);
    }
}
