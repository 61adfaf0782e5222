/*
 * Shows the about screen: the app name with its installed version, four link rows and a close
 * control. Views arrive through its view binder. initListeners fills in the version text, and
 * initData gives each link row a listener that opens its page, with a title, through
 * SocialLinkOpener. closed ends the activity.
 */
package com.evsatix.player.own.views.impl.activity;

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bfmovies.R;
import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.player.share.SocialLinkOpener;

public class AboutUsActivity
  extends BaseActivity<BasePresenter>
  implements BaseView
{
  @BindView(R.id.to_fb)
  LinearLayout toFb;
  @BindView(R.id.to_in)
  LinearLayout toIn;
  @BindView(R.id.to_tw)
  LinearLayout toTw;
  @BindView(R.id.to_ws)
  LinearLayout toWs;
  @BindView(R.id.tv_detail)
  TextView tvDetail;
  
  @Override
  protected void initDependencies()
  {
    setContentView(R.layout.activity_abount_us);
  }
  
  @Override
  protected void initContentView()
  {
    activityComponent.inject(this);
  }
  
  @Override
  protected void initViews()
  {
    super.initViews();
  }
  
  @Override
  protected void initListeners()
  {
    super.initListeners();
    try
    {
      // Flag 0 asks for no extra package details; only versionName is read. If the lookup throws,
      // the stack trace is printed and tvDetail keeps its layout text.
      PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
      tvDetail.setText(getString(R.string.app_name) + " " + packageInfo.versionName);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  @Override
  protected void initData()
  {
    super.initData();
    toFb.setOnClickListener(new FbClickListener(this));
    toTw.setOnClickListener(new TwitterClickListener(this));
    toIn.setOnClickListener(new InstagramClickListener(this));
    // This row uses an inline listener, while the other three rows use separate listener classes.
    toWs.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        SocialLinkOpener.openLinkWithTitle(AboutUsActivity.this, "https://www.Whatsapp.com/", getString(R.string.setting_about_ws));
      }
    });
  }
  
  @OnClick({2131886399})
  void closed()
  {
    finish();
  }
}
