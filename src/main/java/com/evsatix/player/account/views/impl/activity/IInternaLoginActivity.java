/*
 * Shows the activity_login screen, whose login text opens MainActivity when tapped, and shows any
 * nickname passed to showNickname as a short toast. Injection and presenter assignment happen in
 * initContentView; showLoading2 is called in initData(Bundle) and hideLoading2 in onDestroy.
 */
package com.evsatix.player.account.views.impl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bfmovies.R;
import com.evsatix.player.MainActivity;
import com.evsatix.player.account.view2.SettingsView;
import com.evsatix.player.account.presenter.AccountInfoPresenter2;
import com.evsatix.player.account.views.ModifyNicknameView;
import com.evsatix.player.base.view.impl.BaseActivity;

import javax.inject.Inject;

public class IInternaLoginActivity extends BaseActivity<SettingsView> implements ModifyNicknameView {
    @Inject
    AccountInfoPresenter2 loginPresenter;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        showLoading2();
    }

    @Override
    protected void initData() {
        super.initData();
        // tvLogin stays null until the view binder fills it, so this line relies on binding having
        // happened before initData().
        tvLogin.setOnClickListener(view -> onLoginClick(view));
    }

    void onLoginClick(View view) {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    @Override
    protected void initContentView() {
        // Injection must run before the assignment, since loginPresenter is null until
        // activityComponent fills it.
        activityComponent.inject(this);
        presenter = loginPresenter;
    }

    @Override
    public void showNickname(String nickname) {
        // The nickname is also written to the log under the tag shown below.
        Toast.makeText(getApplicationContext(), nickname, Toast.LENGTH_SHORT).show();
        Log.i("aaaaa", nickname);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoading2();
    }
}
