/*
 * Lists image folders for sharing once WRITE_EXTERNAL_STORAGE is held, and forwards selected
 * images to the parent ShareFileActivityNew. loadData does one of three things: it requests the
 * permission, it shows a two-button dialog after an earlier denial, or it starts the presenter's
 * scan. onRequestPermissionsResult and onResume reach the same startScan call. Folder clicks go to
 * ShareImagesItemClickListener, and picked images come back through onActivityResult under
 * REQUEST_PICK_IMAGES. showGroups, onLinkCreated and hideLoading fill the list and toggle the
 * loading overlay.
 */
package com.evsatix.player.share.views.impl.fragment;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.bfmovies.R;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.player.models.impl.FirstPermissionConfig;
import com.evsatix.player.share.contract.ScanActivityContract;
import com.evsatix.player.share.presenters.ScanActivityPresenter;
import com.evsatix.player.share.models.sharefilesscan.entity.ShareImageGroup;
import com.evsatix.player.share.views.ShareGroupsView;
import com.evsatix.player.share.views.adapters.ImageFolderAdapter;
import com.evsatix.player.share.views.impl.activity.ShareFileActivityNew;
import com.evsatix.player.utils.PermissionUtils;
import com.evsatix.player.widget.EmptyRecyclerView;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShareImagesFragment extends BaseShareFragment<ScanActivityContract> implements ShareGroupsView {
    /**
     * Injected in initView and then stored as presenter, which later calls cast to
     * ScanActivityContract.
     */
    @Inject ScanActivityPresenter imagesPresenter;
    @BindView(R.id.rl_images) EmptyRecyclerView images;
    @BindView(R.id.search_empty) View emptyView;

    /**
     * The request code onActivityResult matches to accept a list of picked images.
     */
    public final static int REQUEST_PICK_IMAGES = 2001;
    /**
     * Compared only within this fragment's onRequestPermissionsResult.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 18;
    /**
     * Set once loadData has started a scan, which stops onResume from scanning again; cleared
     * after a denial.
     */
    private boolean permissionRequested;
    ImageFolderAdapter adapter;
    MoProgressHUD progressHud;

    public ShareImagesFragment() { }

    public static ShareImagesFragment newInstance() {
        return new ShareImagesFragment();
    }

    @Override
    protected void initView() {
        component.inject(this);
        // Injection must precede this, or presenter would get a null field.
        presenter = imagesPresenter;
    }

    @Override
    protected void initListeners(){
        super.initListeners();
        progressHud = new MoProgressHUD(getContext());
        // Created empty here. initObservers attaches the click listener to it, so it relies on
        // this running first.
        adapter = new ImageFolderAdapter(getActivity(),null);
        images.setLayoutManager(new LinearLayoutManager(AppHelper.getContext()));
        images.setAdapter(adapter);
    }

    @Override
    protected void initObservers(){
        super.initObservers();
        adapter.setItemClickListener(new ShareImagesItemClickListener(this));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        Activity acitivity = getActivity();
        if(acitivity != null && acitivity instanceof ShareFileActivityNew){
            ShareFileActivityNew parent = (ShareFileActivityNew) acitivity;
            // Both branches pass false, so select-all is always off for this tab, and the send bar
            // is hidden whether the tab is shown or hidden.
            parent.setSelectAll(!isVisibleToUser ? false : false);
            parent.setSendLayoutVisible(false);
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // Rescans on return, for example after storage access was granted in settings. It skips
        // the scan when loadData has already started one or while pendingLoad is set.
        if(PermissionUtils.hasPermission(getContext(),WRITE_EXTERNAL_STORAGE) && !permissionRequested && !pendingLoad){
            ((ScanActivityContract) presenter).startScan(new WeakReference<Activity>(getActivity()));
        }
    }

    @Override
    protected void loadData(){
        if(!PermissionUtils.hasPermission(getContext(),WRITE_EXTERNAL_STORAGE)){
            // Until a denial is recorded the system is asked. After that the settings dialog is
            // shown, but only if the HUD is not already up.
            if (!FirstPermissionConfig.getFirstWriteSdPermission()) {
                ActivityCompat.requestPermissions(getActivity(),new String[]{WRITE_EXTERNAL_STORAGE},REQUEST_STORAGE_PERMISSION);
            } else {
                if (!progressHud.isShow()) {
                    progressHud.showTwoButton(getString(R.string.no_share_image_premission), getString(R.string.cancel), new ImagesPermissionDeniedListener(this), getString(R.string.request_write_setting), new ImagesRetryClickListener(this));
                }
            }
            // Lets search_empty appear while no folders can be read.
            images.setEmptyView(emptyView);
        }else{
            ((ScanActivityContract) presenter).startScan(new WeakReference<Activity>(getActivity()));
            // Blocks the rescan in onResume.
            permissionRequested = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PICK_IMAGES:
                // A null intent is ignored. Otherwise the list stored under "result_select_images"
                // goes to the parent as is.
                if (data != null) {
                    ArrayList paths = data.getParcelableArrayListExtra("result_select_images");
                    FragmentActivity activity = getActivity();
                    if (activity != null && activity instanceof ShareFileActivityNew) {
                        ((ShareFileActivityNew) activity).setSelectedFiles(paths);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean denied;
        switch (requestCode) {
            case REQUEST_STORAGE_PERMISSION:
                denied = false;
                // Counts as denied only when an entry is refused and the permission is still
                // missing. A null or empty result array lets the scan start anyway.
                if (grantResults != null && grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            if(!PermissionUtils.hasPermission(getActivity(),  WRITE_EXTERNAL_STORAGE)){
                                //权限被拒绝
                                denied = true;
                                break;
                            }
                        }
                    }
                }
                if (denied) {
                    Toast.makeText(getContext(), getText(R.string.no_share_image_premission), Toast.LENGTH_LONG).show();
                    permissionRequested = false;
                    // Records the denial so the next loadData shows the settings dialog rather
                    // than the system prompt.
                    FirstPermissionConfig.setFirstWriteSdPermission(true);
                } else {
                    ((ScanActivityContract) presenter).startScan(new WeakReference<Activity>(getActivity()));
                }
                break;
            default:
                break;
        }
    }

    final void openAppSettings() {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // GINGERBREAD and later open the app's details screen by package URI, while FROYO and
            // earlier name the InstalledAppDetails activity directly. A failure to start either is
            // caught and printed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings","com.android.settings.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", getContext().getPackageName());
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected View createView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_share_images,container,false);
    }

    @Override
    public void setAllSelected(boolean isSelected){

    }

    @Override
    public void finishSelect() {

    }

    @Override
    public void showGroups(List<ShareImageGroup> imageGroups){
        adapter.replaceAll(imageGroups);
        // The empty view is attached after the data is replaced, so an empty result shows
        // search_empty.
        images.setEmptyView(emptyView);
    }

    @Override
    public void onLinkCreated() {
        // Loading is shown only when the HUD does not already report itself shown, so an open
        // dialog is not replaced.
        if (!progressHud.isShow()) {
            progressHud.showLoading(getString(R.string.loading));
        }
    }

    @Override
    public void hideLoading() {
        progressHud.dismiss();
    }
}
