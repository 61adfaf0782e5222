/*
 * A test screen for queuing a single download from a typed URL. The text field starts filled with
 * a sample file on the API base URL. The clear button empties the field. The download button wraps
 * the field's text in a DownloadParamsEntity with an empty thumbnail and hands it to the shared
 * DownloadUtil instance.
 */
package com.evsatix.player.own.views.impl.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.common.ApiConstants;
import com.evsatix.player.own.models.db.entity.DownloadParamsEntity;
import com.evsatix.player.own.contract.LoadingView;
import com.evsatix.player.utils.DownloadUtil;

public class DownLoadActivityTest
  extends BaseActivity<LoadingView>
  implements View.OnClickListener
{
  @BindView(R.id.tv_path)
  EditText path;
  @BindView(R.id.tv_clear)
  TextView tvClear;
  @BindView(R.id.tv_download)
  TextView tvdownload;
  
  @Override
  protected void initDependencies()
  {
    setContentView(R.layout.activity_download_test);
  }
  
  @Override
  protected void initData(Bundle bundle)
  {
    super.initData(bundle);
    // Prefills the field so a download can be started without typing a URL.
    path.setText(ApiConstants.baseUrl + "movie/160908095733337503.flv");
  }
  
  @Override
  protected void initContentView() {}
  
  @Override
  protected void initViews()
  {
    super.initViews();
  }
  
  @Override
  protected void initData()
  {
    super.initData();
    // Both buttons share this activity as listener, and onClick tells them apart by view id.
    tvdownload.setOnClickListener(this);
    tvClear.setOnClickListener(this);
  }
  
  @Override
  public void onClick(View view)
  {
    // The base class sees every click before the ids are checked here.
    super.onClick(view);
    switch (view.getId())
    {
    case R.id.tv_clear: 
      clearPath();
      break;
    case R.id.tv_download: 
      startDownload();
      break;
    default: 
      break;
    }
  }
  
  public void clearPath()
  {
    path.setText("");
  }
  
  public void startDownload()
  {
    // The text is used untrimmed and unchecked, so a blank field still queues a task with an empty
    // URL.
    String url = path.getText().toString();
    DownloadParamsEntity params = new DownloadParamsEntity();
    params.setDownloadUrl(url);
    params.setThumbnailUrl("");
    DownloadUtil.getInstance().addTask(params, 0);
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
  }
}
