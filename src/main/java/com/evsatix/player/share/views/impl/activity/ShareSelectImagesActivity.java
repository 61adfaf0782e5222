/*
 * Lets the user pick images to send to a connected peer. initData(Bundle) reads the image list and
 * any earlier selection from the launching intent, and initViews feeds both into a three-column
 * grid adapter. initData() then wires select-all, send, item zoom and back. Sending needs a
 * neighbor from SenderManager, a non-empty selection and storage write permission before the
 * presenter receives the files. Back and the system back key return the current selection to the
 * caller under resultSelectImagesKey.
 */
package com.evsatix.player.share.views.impl.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bfmovies.R;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.fileshare.core.MainThreadRunner;
import com.evsatix.fileshare.sender.SenderManager;
import com.evsatix.player.base.IItemClickListener;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.bean.IShareFile;
import com.evsatix.player.player.models.impl.FirstPermissionConfig;
import com.evsatix.player.share.models.sharefilesscan.entity.ShareImageItem;
import com.evsatix.player.share.contract.SharedListContract;
import com.evsatix.player.share.presenters.SendFilePresenter;
import com.evsatix.player.share.views.ShareTaskControlView;
import com.evsatix.player.share.views.adapters.ShareImageAdapter2;
import com.evsatix.player.utils.PermissionUtils;
import com.evsatix.player.widget.EmptyRecyclerView;
import com.evsatix.player.widget.itemdecoration.ImageItemDecoration;
import com.evsatix.player.widget.modialog.MoProgressHUD;
import com.evsatix.player.widget.zoomtouchwindow.ZoomTouchWindow;

import java.util.ArrayList;

import javax.inject.Inject;

public class ShareSelectImagesActivity extends BaseActivity<SharedListContract> implements ShareTaskControlView {

    /**
     * The selection goes in under extraSelectFilesKey and comes back out under
     * resultSelectImagesKey.
     */
    public static final String resultSelectImagesKey = "result_select_images";
    public static final String extraImagesKey = "extra_images";
    public static final String extraSelectFilesKey = "extra_select_files";

    @BindView(R.id.rl_images)
    EmptyRecyclerView rlImages;

    ShareImageAdapter2 imageAdapter;
    @BindView(R.id.search_empty)
    View emptyView;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.cb_select_all)
    CheckBox selectAll;
    @BindView(R.id.iv_return)
    ImageView back;
    @BindView(R.id.ll_all_select)
    LinearLayout llAllSelect;

    private ArrayList<ShareImageItem> imageItems;
    /**
     * Starting selection handed to the adapter; after initData it is never null, because an empty
     * list is created when the extra is absent.
     */
    private ArrayList<IShareFile> selectedFiles;

    @Inject
    SendFilePresenter selectPresenter;

    /**
     * Ties the permission prompt raised in getSubtitleConfig to the branch in
     * onRequestPermissionsResult; both use this value.
     */
    private static final int permissionRequestCode = 17;

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_share_select_image);
        // Keeps the display on while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initContentView() {
        activityComponent.inject(this);
        // inject must run first, or the base presenter field would be set to null.
        presenter = selectPresenter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Only a warning: the screen still opens without a neighbor, and the send button repeats
        // this check before anything is sent.
        if(SenderManager.getInstance().getNeighbor() == null){
            Toast.makeText(getApplicationContext(), getString(R.string.share_berak_link_aglin),Toast.LENGTH_SHORT).show();
        }

        imageItems = getIntent().getParcelableArrayListExtra(extraImagesKey);
        selectedFiles = getIntent().getParcelableArrayListExtra(extraSelectFilesKey);
        // The caller may omit the selection extra, so an empty list is created and the later
        // size() and clear() calls have a list to work on.
        if(selectedFiles == null) {
            selectedFiles = new ArrayList<>();
        }

        setDisplayHomeAsUp(true);
    }

    @Override
    protected void initViews() {
        super.initViews();
        imageAdapter = new ShareImageAdapter2(imageItems,selectedFiles);

        // Three columns, with the item decoration given 14dp converted to pixels.
        rlImages.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        rlImages.addItemDecoration(new ImageItemDecoration(DensityUtil.dp2px(14.0F)));
        rlImages.setAdapter(imageAdapter);
        rlImages.setEmptyView(emptyView);

        // The label is the ok string followed by the count in parentheses; with two preselected
        // files it ends in "(2)".
        send.setText(getString(R.string.ok) + "(" + selectedFiles.size() + ")");
        // Must exist before getSubtitleConfig runs, since that method reads progressHud whenever
        // the permission is missing.
        progressHud = new MoProgressHUD(this);
    }

    @Override
    public void getVideo(){
        // Resets the selection: empties the list, calls the adapter's selectAll(false), hands it
        // the emptied list and sets the label count to "(0)".
        selectedFiles.clear();
        imageAdapter.selectAll(false);
        imageAdapter.setSelectedFiles(selectedFiles);
        send.setText(getString(R.string.ok) + "(" + selectedFiles.size() + ")");
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Syncs the select-all checkbox with the adapter's state; imageAdapter must already have
        // been created in initViews.
        if(imageAdapter.isAllSelected())
            selectAll.setChecked(true);
        else
            selectAll.setChecked(false);

    }

    MoProgressHUD progressHud;

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is already granted; otherwise it returns
     * false. While the first-request flag is unset, it asks the system for the permission. Once a
     * denial has set that flag, it shows a two-button dialog whose second button opens this app's
     * settings page. No second dialog is shown while one is already showing.
     */
    final boolean getSubtitleConfig() {
        boolean flag = true;
        if (!PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            flag = false;
            // first time request
            if (!FirstPermissionConfig.getFirstWriteSdPermission()) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
            }
            // permission was denied before
            else {
                if (!progressHud.isShow()) {
                    // The cancel button's listener is empty, so that button only dismisses the
                    // dialog.
                    progressHud.showTwoButton(getString(R.string.no_share_send_premission), getString(R.string.cancel), new MoProgressHUD.DismissClickListener() {
                                @Override
                                public void onDismiss(MoProgressHUD d) {
                                }
                            },
                            getString(R.string.request_write_setting), new MoProgressHUD.DismissClickListener() {
                                @Override
                                public void onDismiss(MoProgressHUD d) {
                                    reloadSubtitle();
                                }
                            });
                }
            }
        }
        return flag;
    }


    /**
     * Opens the system details page for this package, where the user can grant the permission by
     * hand.
     */
    final void reloadSubtitle() {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // API 9 and above use the public app-details action with a package: URI. Older
            // releases target the settings app's details activity directly, passing the package
            // name as an extra.
            if (Build.VERSION.SDK_INT >= 9) {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= 8) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings",
                        "com.android.settings.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName",
                        getPackageName());
            }
            // A failure to launch, such as no activity matching the intent, is caught below and
            // only printed.
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        llAllSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole row toggles the checkbox itself and passes the new state to the
                // adapter's selectAll, so the box and the items change together.
                if(selectAll.isChecked()){
                    selectAll.setChecked(false);
                    imageAdapter.selectAll(false);
                }else {
                    selectAll.setChecked(true);
                    imageAdapter.selectAll(true);
                }
            }
        });

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards run in order: no connected neighbor shows a toast, an empty selection
                // does nothing, and missing write permission defers to getSubtitleConfig. The
                // presenter gets the adapter's selected files only when all three pass.
                if(SenderManager.getInstance().getNeighbor() == null){
                    Toast.makeText(getApplicationContext(), getString(R.string.share_berak_link_aglin),Toast.LENGTH_SHORT).show();
                    return;
                }

                if(imageAdapter.getSelectedFiles().isEmpty())
                    return;
                if(getSubtitleConfig()){
                    selectPresenter.showSharedList(imageAdapter.getSelectedFiles());
                }
            }
        });

        imageAdapter.setCountListener(new ShareSelectImagesCountListener(this));

        imageAdapter.setItemClickListener(new IItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // The clicked position indexes the same imageItems list the adapter was built
                // from.
                String path = imageItems.get(pos).getPath();
                showZoomWindow(path,getSupportFragmentManager(),v,android.R.id.content);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the adapter's current selection rather than the selectedFiles field,
                // with RESULT_OK, so leaving keeps the picks.
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra(ShareSelectImagesActivity.resultSelectImagesKey,
                        imageAdapter.getSelectedFiles());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same result as the on-screen back button, so the system back key also reports the
        // selection.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(ShareSelectImagesActivity.resultSelectImagesKey,
                imageAdapter.getSelectedFiles());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Adds a ZoomTouchWindow fragment over the container layoutId, passing the path and the tapped
     * view's on-screen position, width and height. With an empty path the bundle stays empty, but
     * the fragment is still added.
     */
    protected void showZoomWindow(String path, FragmentManager fragmentManager, View view, int layoutId){

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (fragmentManager != null && view != null) {
            final Bundle info = new Bundle();
            ArrayList<String> paths;
            if (!TextUtils.isEmpty(path)){
                paths = new ArrayList<>();
                paths.add(path);

                final int[] startingLocation = new int[2];
                view.getLocationOnScreen(startingLocation);

                info.putStringArrayList("PATHS", paths);
                info.putIntArray("SCREEN_LOCATION", startingLocation);
                info.putInt("THUMBNAIL_WIDTH", view.getWidth());
                info.putInt("THUMBNAIL_HEIGHT", view.getHeight());
            }

            // The back-stack entry is named with this class's simple name.
            transaction.add(layoutId, ZoomTouchWindow.newInstance(info))
                    .addToBackStack(getClass().getSimpleName());

            transaction.commit();
        }
    }

    @Override
    public void onStart3() {
        // Launches ShareWaitSendActivity when this callback fires.
        Intent intent = new Intent(getApplicationContext(),ShareWaitSendActivity.class);
        startActivity(intent);
    }

    @Override
    public void onRequestRejected() {
        // Posted through MainThreadRunner so the toast is shown from the main thread whichever
        // thread delivers the callback.
        MainThreadRunner.getInstance().post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.request_reject),Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only permissionRequestCode is handled. If any result is not granted and the permission
        // is still missing, it shows a toast and sets the first-request flag. The next send
        // attempt then makes getSubtitleConfig show the settings dialog instead of asking the
        // system again.
        switch (requestCode) {
            case permissionRequestCode:
                if (grantResults != null && grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            if (!PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                Toast.makeText(getApplicationContext(), getText(R.string.no_share_send_premission), Toast.LENGTH_LONG).show();
                                FirstPermissionConfig.setFirstWriteSdPermission(true);
                                return;
                            }
                        }
                    }
                }
                break;
        }
    }

}
