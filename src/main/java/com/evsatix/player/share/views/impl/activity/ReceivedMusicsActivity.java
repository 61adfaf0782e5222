/*
 * Shows the music files received through sharing and lets the user go back. Injection supplies a
 * ShareFilesPresenter, which becomes the base presenter. initViews builds the adapter and then
 * starts the scan, and the results come back through showFiles into the adapter. getVideo checks
 * write-storage permission. On the first attempt it asks the system. Once
 * onRequestPermissionsResult has recorded a denial, it instead shows a dialog that can open the
 * app's settings page through getSubtitleConfig. buildOpenFileIntent turns a stored path or URI
 * string into an audio view intent.
 */
package com.evsatix.player.share.views.impl.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.player.models.impl.FirstPermissionConfig;
import com.evsatix.player.share.models.db.entity.ShareFileEntity;
import com.evsatix.player.share.contract.ScanContract;
import com.evsatix.player.share.presenters.ShareFilesPresenter;
import com.evsatix.player.share.views.ShareFilesResultView;
import com.evsatix.player.share.views.adapters.ReceivedMusicAdapter;
import com.evsatix.player.utils.FileUtils2;
import com.evsatix.player.utils.PermissionUtils;
import com.evsatix.player.widget.EmptyRecyclerView;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class ReceivedMusicsActivity extends BaseActivity<ScanContract> implements ShareFilesResultView {
    @BindView(R.id.musics)
    EmptyRecyclerView musics;
    ReceivedMusicAdapter adapter;
    @BindView(R.id.rl_empty)
    View emptyView;
    @Inject
    ShareFilesPresenter shareFilesPresenter;
    /**
     * Must match the case in onRequestPermissionsResult, or the denial would never be recorded.
     */
    private static final int PERMISSION_REQUEST_CODE = 17;
    MoProgressHUD progressHud;
    @OnClick(R.id.iv_return)
    void closed() {
        finish();
    }

    @Override
    protected void initContentView() {
        // Injection has to come first, otherwise shareFilesPresenter is still null when it is
        // assigned to presenter.
        activityComponent.inject(this);
        presenter = shareFilesPresenter;
    }

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_received_music);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The adapter starts with no data and is filled only when showFiles delivers scan results.
        adapter = new ReceivedMusicAdapter(this, null);
        musics.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        musics.setAdapter(adapter);
        progressHud = new MoProgressHUD(this);
        // The scan is started after the adapter exists because its results go straight to
        // adapter.replaceAll.
        presenter.scanFiles();
    }

    /**
     * Returns true only if the permission is already held. Otherwise it starts a request or shows
     * the dialog and returns false, leaving the caller to try again later.
     */
    final boolean getVideo(){
        boolean isGrand = true;
        boolean isGrant = PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!isGrant) {
            // A false flag means no denial has been recorded yet, so the system prompt is used.
            // After a denial, the flag turns true and the custom dialog is shown instead.
            if (!FirstPermissionConfig.getFirstWriteSdPermission()) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
            } else  {
                // Skips showing the dialog when one is already visible, so repeated calls do not
                // stack prompts.
                if(!progressHud.isShow())
                    progressHud.showTwoButton(getString(R.string.no_share_recieve_music_stroge_premission),getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    },getString(R.string.request_write_setting),new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            getSubtitleConfig();
                        }
                    });
            }
            isGrand = false;
        }
        return isGrand;
    }

    /**
     * This dereferences adapter, so it relies on initViews having already run.
     */
    @Override
    protected void initData() {
        super.initData();
        adapter.setItemClickListener(new ReceivedMusicsItemClickListener(this));
    }

    /**
     * 去设置里面
     */
    final void getSubtitleConfig() {
        // Any failure to start the settings screen is only logged, leaving the user on this
        // screen.
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // GINGERBREAD is API 9 and FROYO is API 8, so the two branches together cover every
            // API level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Intent buildOpenFileIntent(int type, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        Uri uri1;
        // With type 1 the string is a plain path, e.g. "/sdcard/a.mp3" becomes a file URI. Any
        // other type is parsed as a URI and resolved to a File through FileUtils2.
        if (type == 1) {
            uri1 = Uri.fromFile(new File(uri));
        } else {
            uri1 = Uri.fromFile(FileUtils2.getFileFromUri(Uri.parse(uri)));
        }
        intent.setDataAndType(uri1, "audio/*");
        return intent;
    }

    @Override
    public void showFiles(List<ShareFileEntity> files) {
        adapter.replaceAll(files);
        // The empty view is attached only when results arrive, so it is not shown before the first
        // scan completes.
        musics.setEmptyView(emptyView);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty results array, as when the request is interrupted, records nothing.
                if (grantResults != null && grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        // The live permission is re-checked as well. On the first denied entry, a
                        // toast is shown and the flag is set, so the next getVideo call uses the
                        // settings dialog. The loop then stops.
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                                && !PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Toast.makeText(this.getApplicationContext(), getText(R.string.no_share_recieve_music_stroge_premission), Toast.LENGTH_LONG).show();
                            FirstPermissionConfig.setFirstWriteSdPermission(true);
                            break;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
