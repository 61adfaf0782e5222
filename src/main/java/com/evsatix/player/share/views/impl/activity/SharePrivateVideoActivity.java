/*
 * Shows the private videos under a parent id as a selectable list and hands the chosen IShareFile
 * items back to the caller as an activity result. The injected presenter loads the list only once
 * write storage permission is held. initViews loads right away when the permission is already
 * there, and onResume loads when it appears later. The permissionRequested flag stops onResume
 * from repeating the load that initViews started. The selection starts from an intent extra, is
 * kept by the adapter, and is returned under RESULT_SELECT_VIDEO on back press.
 */
package com.evsatix.player.share.views.impl.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bfmovies.R;
import com.evsatix.fileshare.core.MainThreadRunner;
import com.evsatix.fileshare.sender.SenderManager;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.bean.IShareFile;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.models.impl.FirstPermissionConfig;
import com.evsatix.player.share.contract.FileCheckContract;
import com.evsatix.player.share.presenters.SendFilesPresenter;
import com.evsatix.player.share.views.ShareFolderListView;
import com.evsatix.player.share.views.adapters.PrivateVideoAdapter;
import com.evsatix.player.utils.PermissionUtils;
import com.evsatix.player.widget.EmptyRecyclerView;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SharePrivateVideoActivity extends BaseActivity<FileCheckContract> implements ShareFolderListView {
    public static final String EXTRA_PARENT_ID = "extra_parent_id";
    public static final String EXTRA_SELECT_PLAYFOLDERS = "extar_select_playfolders";
    /**
     * onActivityResult matches this code, then reads the new selection from the
     * RESULT_SELECT_VIDEO extra.
     */
    public static final int REQUEST_CODE_SELECT_VIDEO = 1103;
    public static final String RESULT_SELECT_VIDEO = "result_select_video";

    @BindView(R.id.er_share_private_scope_list)
    EmptyRecyclerView videos;

    @BindView(R.id.rl_empty)
    LinearLayout emptyView;

    @BindView(R.id.send)
    TextView send;

    @BindView(R.id.iv_return)
    ImageView back;
    /**
     * Injected, then stored in the base presenter field by initContentView.
     */
    @Inject
    SendFilesPresenter presenter33;

    /**
     * Matched in onRequestPermissionsResult to react to the storage permission dialog.
     */
    private static final int REQUEST_CODE_STORAGE_PERMISSION = 0x11;
    MoProgressHUD progressHud;
    @BindView(R.id.ll_all_select)
    LinearLayout llAllSelect;
    @BindView(R.id.cb_select_all)
    CheckBox selelctAll;

    @Override
    protected void initContentView() {
        // Injection must come first, or presenter33 would still be null when it is copied into
        // presenter.
        activityComponent.inject(this);
        presenter = presenter33;
    }


    private String parentId;
    /**
     * Set when initViews has already started the load, so onResume skips it. It is cleared again
     * when the permission is denied.
     */
    private boolean permissionRequested;

    PrivateVideoAdapter adapter;
    /**
     * Never null after initData(Bundle), because initViews reads its size for the send label.
     */
    private ArrayList<IShareFile> selectedFiles;
    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_share_private_video);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Only a toast is shown when no neighbor is linked. The screen still loads as usual.
        if (SenderManager.getInstance().getNeighbor() == null){
            Toast.makeText(getApplicationContext(),getString(R.string.share_berak_link_aglin),Toast.LENGTH_SHORT).show();
        }
        parentId = getIntent().getStringExtra(EXTRA_PARENT_ID);
        selectedFiles = getIntent().getParcelableArrayListExtra(EXTRA_SELECT_PLAYFOLDERS);
        if(selectedFiles==null){
            selectedFiles = new ArrayList<>();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter = new PrivateVideoAdapter(this, null,selectedFiles);
        videos.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        videos.setAdapter(adapter);
        // The label is the ok string followed by the count, so two preselected files end it with
        // "(2)".
        send.setText(getString(R.string.ok) + "(" + selectedFiles.size() + ")");
        progressHud = new MoProgressHUD(this);
        // When getVideo returns false, nothing loads here. Loading waits for onResume after the
        // permission is granted.
        if (getVideo()) {
            presenter.setFileChecked(parentId, true);
            permissionRequested = true;
        }
    }

    // Returns whether storage can be written; otherwise asks for the permission or offers the settings page
    final boolean getVideo() {
        boolean fileReadStroge = true;
        if (!PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            fileReadStroge = false;
            // The first time, the system permission dialog is shown. After a denial,
            // onRequestPermissionsResult sets this flag, so later calls show the two-button HUD
            // instead.
            if (!FirstPermissionConfig.getFirstWriteSdPermission()) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_STORAGE_PERMISSION);
            } else if (!progressHud.isShow()) {
                progressHud.showTwoButton(getString(R.string.no_share_private_premission), getString(R.string.cancel), new PrivateVideoNoPermissionClickListener(this), getString(R.string.request_write_setting), new PrivateVideoConfirmClickListener(this));
            }
        }
        return fileReadStroge;
    }

    // Opens the system details page of this app
    final void getSubtitleConfig() {
        try {
            Intent localIntent = new Intent();
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // API 9 and above use the app-details settings action with a package URI. Older
            // versions target the settings component directly by class name.
            if (Build.VERSION.SDK_INT >= 9) {
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= 8) {
                localIntent.setAction(Intent.ACTION_VIEW);
                localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
            }
            startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs after the adapter exists, since it registers listeners on it.
     */
    @Override
    protected void initData() {
        super.initData();
        llAllSelect.setOnClickListener(new PrivateVideoSelectAllClickListener(this));
        adapter.setItemClickListener(new PrivateVideoItemClickListener(this));

        back.setOnClickListener(new PrivateVideoResultClickListener(this));
        send.setOnClickListener(new PrivateVideoShareClickListener(this));
        adapter.setListener(new PrivateVideoSelectionCountListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT_VIDEO) {
            ArrayList<IShareFile> selectedFiles = data.getParcelableArrayListExtra(RESULT_SELECT_VIDEO);
            // Only a non-null extra replaces the selection. The field, the adapter and the count
            // label are then updated together.
            if (selectedFiles != null) {
                this.selectedFiles = selectedFiles;
                adapter.setSelectedFiles(selectedFiles);
                send.setText(getString(R.string.ok) + "(" + selectedFiles.size() + ")");
            }
        }
    }

    @Override
    public void showLoading() {
        // Loading is shown by opening the wait-to-send screen rather than a spinner.
        startActivity(new Intent(getApplicationContext(), ShareWaitSendActivity.class));
    }

    @Override
    public void hideLoading() {
        // Posted through MainThreadRunner so the toast runnable runs on the main thread.
        MainThreadRunner.getInstance().post(new PrivateVideoRejectToastRunnable(this));
    }

    @Override
    public void showFileList(List<PlayFolder> fileLsit) {
        adapter.replaceAll(fileLsit);
        // Attached after replaceAll, so the empty view follows the new list size.
        videos.setEmptyView(emptyView);

        // The select-all box mirrors whether the adapter reports every item as selected.
        if (adapter.isAllSelected()){
            selelctAll.setChecked(true);
        }else {
            selelctAll.setChecked(false);
        }
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent();
        // Returns the adapter's current selection, not the selectedFiles field, and reports
        // RESULT_OK even on a plain back press.
        i.putParcelableArrayListExtra(RESULT_SELECT_VIDEO, adapter.getSelectedFiles());
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers returning from the settings page or the dialog with the permission granted, as
        // long as initViews did not already load.
        if (PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && !permissionRequested) {
            presenter.setFileChecked(parentId, true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_STORAGE_PERMISSION: {
                if (grantResults != null && grantResults.length > 0) {
                    // Only a denial while the permission is still missing acts here. It shows a
                    // toast, marks the first request as done so the next getVideo uses the HUD,
                    // clears permissionRequested, and the break leaves the loop. A grant does
                    // nothing here, and onResume performs the load.
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            if (!PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                Toast.makeText(getApplicationContext(), getText(R.string.no_share_recieve_video_stroge_premission), Toast.LENGTH_LONG).show();
                                FirstPermissionConfig.setFirstWriteSdPermission(true);
                                permissionRequested=false;
                                break;
                            }

                        }
                    }
                }
            }
        }
    }


    @Override
    protected boolean shouldKeepInStack() {
        return true;
    }


}
