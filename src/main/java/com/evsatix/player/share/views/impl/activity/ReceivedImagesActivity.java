/*
 * Shows received pictures in a three-column grid and can open one in a zoom window. The injected
 * SendListPresenter becomes the base presenter, and loadSendList starts the load. Results arrive
 * in showFiles, which builds the grid layout and its spacing from the same list before filling the
 * adapter. Taps go to ReceivedImagesItemClickListener. getVideo gates storage permission as the
 * received-apps screen does, but with an image-specific message and this screen's own dialog
 * listeners.
 */
package com.evsatix.player.share.views.impl.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bfmovies.R;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.player.models.impl.FirstPermissionConfig;
import com.evsatix.player.share.contract.SendListContract;
import com.evsatix.player.share.presenters.SendListPresenter;
import com.evsatix.player.share.models.db.entity.ShareFileEntity;
import com.evsatix.player.share.views.ShareFilesLoadView;
import com.evsatix.player.share.views.adapters.ReceivedImagesAdapter;
import com.evsatix.player.utils.PermissionUtils;
import com.evsatix.player.widget.EmptyRecyclerView;
import com.evsatix.player.widget.ReceivedImageSpanSizeLookup;
import com.evsatix.player.widget.itemdecoration.ReceivedImageItemDecoration;
import com.evsatix.player.widget.modialog.MoProgressHUD;
import com.evsatix.player.widget.zoomtouchwindow.ZoomTouchWindow;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReceivedImagesActivity extends BaseActivity<SendListContract> implements ShareFilesLoadView {

    @BindView(R.id.imagelist)
    EmptyRecyclerView rlImages;
    @BindView(R.id.title_tv)
    TextView titleTv;
    ReceivedImagesAdapter imageAdapter;
    @Inject
    SendListPresenter sendListPresenter;
    @BindView(R.id.rl_empty)
    View emptyView;
    /**
     * Created in initViews; getVideo reads it, so getVideo must not run before initViews.
     */
    MoProgressHUD progressHud;

    @Override
    protected void initContentView() {
        activityComponent.inject(this);
        presenter = sendListPresenter;
    }

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_received_images);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    @Override
    protected void initViews() {
        super.initViews();
        titleTv.setText(getString(R.string.pictures_received));
        presenter.loadSendList();
        progressHud = new MoProgressHUD(this);
        // Starts with no items; the layout manager is set only in showFiles.
        imageAdapter = new ReceivedImagesAdapter(null);
        rlImages.setAdapter(imageAdapter);
    }


    @OnClick(R.id.iv_return)
    void closed() {

        finish();
    }

    /**
     * The request code checked in onRequestPermissionsResult below.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 17;

    final boolean getVideo() {
        boolean hasPermission = true;
        boolean hasDir = PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Without write permission, the first call asks the system; once a denial has set the
        // stored flag, the two-button dialog is shown instead, unless it is already showing. False
        // is returned in both cases.
        if (!hasDir) {
            if (!FirstPermissionConfig.getFirstWriteSdPermission()) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
            } else {
                if (!progressHud.isShow()) {
                    progressHud.showTwoButton(getString(R.string.no_share_recieve_image_stroge_premission), getString(R.string.cancel), new ReceivedImagesPermissionClickListener(this), getString(R.string.request_write_setting), new ReceivedImagesDismissClickListener(this));
                }
            }
            hasPermission = false;
        }

        return hasPermission;
    }

    final void getSubtitleConfig() {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Release 9 and later open this package's app details settings; older releases use the
            // legacy InstalledAppDetails activity with the package name as an extra. Start
            // failures are printed and ignored.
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

        // imageAdapter comes from initViews, which must run before this.
        imageAdapter.setItemClickListener(new ReceivedImagesItemClickListener(this));
    }


    /**
     * Builds the arguments for ZoomTouchWindow and adds it into container id on the back stack, so
     * Back removes it. With an empty path the bundle stays empty, but the fragment is still added.
     */
    protected void showZoomWindow(String imagePath, FragmentManager fragmentManager, View v, int id) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Without a view nothing is added or committed.
        if (fragmentManager == null || v == null) return;
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(imagePath)) {
            List<String> paths = new ArrayList<>();

            paths.add(imagePath);

            // Holds x and y; together with the width and height stored below they give the
            // thumbnail's rectangle on screen.
            int[] location = new int[2];
            v.getLocationOnScreen(location);//获取在整个屏幕内的绝对坐标


            bundle.putStringArrayList("PATHS", (ArrayList<String>) paths);
            bundle.putIntArray("SCREEN_LOCATION", location);
            bundle.putInt("THUMBNAIL_WIDTH", v.getWidth());
            bundle.putInt("THUMBNAIL_HEIGHT", v.getHeight());
        }


        // The back-stack entry is named after this class's simple name.
        transaction.add(id, ZoomTouchWindow.newInstance(bundle)).addToBackStack(getClass().getSimpleName());
        transaction.commit();


    }

    @Override
    public void showFiles(List<ShareFileEntity> files) {


        // Three spans per row; ReceivedImageSpanSizeLookup, given the same files list, decides how
        // many spans each position takes.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
        layoutManager.setSpanSizeLookup(new ReceivedImageSpanSizeLookup(files));
        rlImages.setLayoutManager(layoutManager);

        // The decoration gets a 14 dp spacing and the same list.
        rlImages.addItemDecoration(new ReceivedImageItemDecoration(DensityUtil.dp2px(14.0F), files));

        imageAdapter.replaceAll(files);
        // The empty view is attached only once a result arrives.
        rlImages.setEmptyView(emptyView);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_STORAGE_PERMISSION: {
                if (grantResults != null && grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        // Any non-granted entry rechecks the real permission; if it is still
                        // missing, one toast is shown, the stored flag is set so the next getVideo
                        // shows the dialog, and the break ends the loop. For {DENIED, GRANTED}
                        // only the first entry is checked.
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            boolean hasPermission = PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            if (!hasPermission) {

                                Toast.makeText(
                                        this.getApplicationContext(),
                                        this.getText(R.string.no_share_recieve_image_stroge_premission),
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
}
