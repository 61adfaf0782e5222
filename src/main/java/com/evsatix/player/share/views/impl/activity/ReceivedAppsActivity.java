/*
 * Lists received app packages and installs the one tapped. The injected presenter becomes the base
 * presenter, loadSharedFiles starts the load, and results come back through showFiles into the
 * adapter. FileOpenClickListener handles taps and calls openApk. Taps pass through getVideo, which
 * checks write-storage permission and either asks the system or, after an earlier denial, shows a
 * two-button dialog whose buttons lead to getSubtitleConfig or only dismiss it.
 */
package com.evsatix.player.share.views.impl.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.player.models.impl.FirstPermissionConfig;
import com.evsatix.player.share.contract.SharedFilesContract;
import com.evsatix.player.share.presenters.SharedFilesPresenter;
import com.evsatix.player.share.models.db.entity.ShareFileEntity;
import com.evsatix.player.share.views.ShareFilesView;
import com.evsatix.player.share.views.adapters.ReceivedAppsAdapter;
import com.evsatix.player.utils.PermissionUtils;
import com.evsatix.player.widget.EmptyRecyclerView;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import java.util.List;

import javax.inject.Inject;

public class ReceivedAppsActivity extends BaseActivity<SharedFilesContract> implements ShareFilesView{

    @BindView(R.id.apps)
    EmptyRecyclerView rlAppS;

    @BindView(R.id.rl_empty)
    View emptyView;
    /**
     * Package-private so FileOpenClickListener can read rows from it.
     */
    ReceivedAppsAdapter adapter;
    /**
     * Created in initViews; the permission dialog and both of its button listeners use it.
     */
    MoProgressHUD progressHud;
    @Inject
    SharedFilesPresenter filesPresenter;

    @Override
    protected void initContentView(){

        activityComponent.inject(this);
        // initViews calls loadSharedFiles on presenter, so this assignment must run first.
        presenter = filesPresenter;
    }

    @Override
    protected void initDependencies(){

        setContentView(R.layout.activity_received_apps);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);


    }

    @Override
    protected void initViews() {

        super.initViews();
        // Starts with no rows; showFiles fills it.
        adapter = new ReceivedAppsAdapter(this.getApplicationContext(),null);

        rlAppS.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rlAppS.setAdapter(adapter);
        presenter.loadSharedFiles();
        progressHud=new MoProgressHUD(this);

    }

    @OnClick(R.id.iv_return)
    void closed(){


        finish();

    }
    /**
     * The request code checked in onRequestPermissionsResult.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 17;
    final boolean getVideo(){
        boolean hasPermission=true;
        boolean hasDir=PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Returns true only when permission is already granted. Otherwise the first time brings up
        // the system prompt; once a denial has set the stored flag, the dialog is shown instead,
        // and not again while it is open. Either way false is returned.
        if (!hasDir) {
            if (!FirstPermissionConfig.getFirstWriteSdPermission()) {
                ActivityCompat.requestPermissions(this,  new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_STORAGE_PERMISSION);
            }else{
                if(!progressHud.isShow()){
                    progressHud.showTwoButton(getString(R.string.no_share_recieve_app_stroge_premission),getString(R.string.cancel),new PermissionDeniedClickListener(this), getString(R.string.request_write_setting),new OpenSettingsClickListener(this));
                }
            }
            hasPermission=false;
        }

        return hasPermission;
    }

    final void getSubtitleConfig(){
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Release 9 and above open the app details settings for a package: URI; older releases
            // use the legacy InstalledAppDetails activity with the package name as an extra. A
            // failure to start is printed and otherwise ignored.
            if (android.os.Build.VERSION.SDK_INT >= 9) {
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getPackageName(), null));
            } else if (android.os.Build.VERSION.SDK_INT <= 8) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void initData() {
        super.initData();
        // Uses the adapter from initViews, so initViews must run before this.
        adapter.setItemClickListener(new FileOpenClickListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_STORAGE_PERMISSION: {
                if (grantResults != null && grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        // Any entry not granted rechecks the real permission; if it is still
                        // missing, one toast is shown, the stored flag is set so getVideo shows
                        // the dialog next time, and the inner break leaves the loop. Results
                        // {DENIED} give one toast and the flag set to true.
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            boolean hasPermission=PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            if (!hasPermission) {

                                Toast.makeText(
                                        this.getApplicationContext(),
                                        this.getText(R.string.no_share_recieve_app_stroge_premission),
                                        Toast.LENGTH_LONG)
                                        .show();

                                FirstPermissionConfig.setFirstWriteSdPermission(true);
                                break;
                            }
                        }
                    }
                }
                break;
            }

        }

    }

    @Override
    public void showFiles(List<ShareFileEntity> files) {
        adapter.replaceAll(files);
        // The empty view is attached only once a result arrives.
        rlAppS.setEmptyView(emptyView);
    }

    public  void openApk(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This MIME type hands the file to the system package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }
}
