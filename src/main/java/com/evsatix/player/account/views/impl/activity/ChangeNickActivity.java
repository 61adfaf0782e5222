/*
 * Screen for editing the account nickname. The field is prefilled from AccountManager's account
 * bean, and the done button gets a ChangeNickSaveClickListener. reloadSubtitle writes the edited
 * text into that bean and saves it with a ChangeNickCallback. A MoProgressHUD shows loading,
 * dismissal and info messages through getVideo, getSubtitleConfig and showInfoMessage, and it sees
 * key presses before the activity does.
 */
package com.evsatix.player.account.views.impl.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bfmovies.R;
import com.evsatix.player.account.view2.AboutView;
import com.evsatix.player.account.presenter.PasswordPresenter;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import javax.inject.Inject;

import zed.accountlib.com.bean.AccountBean;
import zed.accountlib.com.login.AccountManager;

public class ChangeNickActivity extends BaseActivity<AboutView> implements BaseView {

    @BindView(R.id.nick_edt)
    EditText nickEdt;
    @BindView(R.id.done_btn)
    Button doneBtn;
    private MoProgressHUD progressHud;
    @Inject
    PasswordPresenter accountPresenter;

    @OnClick(R.id.iv_return)
    void closed() {
        finish();
    }

    @Override
    protected void initContentView() {
        // Injection must come first, because accountPresenter stays null until injectChangeNick
        // fills it.
        activityComponent.injectChangeNick(this);
        presenter = accountPresenter;
    }

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_change_nick);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // progressHud exists only from here on, so getVideo, getSubtitleConfig, showInfoMessage
        // and onKeyDown all assume initViews has already run.
        progressHud = new MoProgressHUD(this);
        // Prefills the field with the stored nickname, so the user edits the current value rather
        // than starting from an empty field.
        nickEdt.setText(AccountManager.getInstance().getAccountBean().getNickName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen pauses, so it does not stay open over
        // whatever comes to the front.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(nickEdt.getWindowToken(), 0);
    }

    @Override
    protected void initData() {
        super.initData();
        doneBtn.setOnClickListener(new ChangeNickSaveClickListener(this));
    }

    final void reloadSubtitle() {
        AccountBean accountBean = AccountManager.getInstance().getAccountBean();
        // The field text is stored untrimmed on the bean before saving, so the bean already holds
        // the new nickname while the save is in progress.
        accountBean.setNickName(nickEdt.getText().toString());
        AccountManager.getInstance().saveAccount(accountBean,new ChangeNickCallback(this));
    }


    public void getVideo() {
        progressHud.showLoading();
    }

    public void getSubtitleConfig() {
        progressHud.dismiss();
    }

    public void showInfoMessage(String message) {
        progressHud.showInfo(message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Boolean handle = progressHud.onKeyDown(keyCode, event);
        // The HUD answers first. Only when it returns false does the key go on to the activity's
        // default handling.
        return handle ? handle : super.onKeyDown(keyCode, event);
    }

}
