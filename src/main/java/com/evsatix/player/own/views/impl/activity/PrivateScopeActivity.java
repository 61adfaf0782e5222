/*
 * Shows the private folder list, either at the top level or inside one parent folder passed in the
 * intent. The injected PrivateFolderPresenter becomes the base presenter. Its queryFolders is
 * called with the parent id (null at the top level) on resume, after a storage permission grant
 * and on two RxBus refresh events. Results come back through the PlayFolderManageView callbacks
 * such as showFolders. Clicks and adapter actions go to listener classes that receive this
 * activity, and the create-folder row is shown only at the top level.
 */
package com.evsatix.player.own.views.impl.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bfmovies.R;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.bean.EventPirvateScope;
import com.evsatix.player.own.contract.FolderEditView;
import com.evsatix.player.own.presenter.PrivateFolderPresenter;
import com.evsatix.player.own.views.PlayFolderManageView;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.views.adapter.FolderPresenter;
import com.evsatix.player.utils.PermissionUtils;
import com.evsatix.player.widget.dialog.PlayFolderDialog;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import java.util.List;

import javax.inject.Inject;

public class PrivateScopeActivity extends BaseActivity<FolderEditView> implements PlayFolderManageView {

    /**
     * Key for the PlayFolder parcelable read in initData(Bundle); when it is absent the screen
     * shows the top-level private space.
     */
    public static final String EXTRA_PARENT_FOLDER = "extra_parent_folder";
    public static final String EXTRA_SELECT_FILES = "extra_select_files";
    public static final String EXTRA_SHOW_SELECT = "extra_show_select";
    public static final String RESULT_SELECT_FILES = "result_select_files";
    public static final String RESULT_OPERATE_FINISH = "result_opeart_finsh";
    public static final int REQUEST_CODE = 10113;
    MoProgressHUD progressHud;
    PlayFolderDialog folderDialog;
    FolderPresenter folderAdapter;
    @Inject
    PrivateFolderPresenter privateFolderPresenter;
    @BindView(R.id.iv_return)
    ImageView returnIv;
    @BindView(R.id.folder_name_tv)
    TextView folderNameTv;
    @BindView(R.id.play_list_rcv)
    RecyclerView playListRcv;
    @BindView(R.id.create_folder_ll)
    LinearLayout createFolderLL;
    @BindView(R.id.ll_videolist_empty)
    LinearLayout llVideoListEmpty;

    /**
     * Null at the top level, otherwise the folder whose contents are listed; its id, or null, is
     * passed to every queryFolders call.
     */
    PlayFolder parentFolder;

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_private_scope);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The parent decides the title: the folder's own name inside a folder, otherwise the
        // private_locker string.
        parentFolder = getIntent().getParcelableExtra(EXTRA_PARENT_FOLDER);
        if (parentFolder != null) {
            folderNameTv.setText(parentFolder.getName());
        } else {
            folderNameTv.setText(getString(R.string.private_locker));
        }
    }

    @Override
    protected void initContentView() {
        activityComponent.inject(PrivateScopeActivity.this);
        // Injection must happen before this assignment, and the assignment is needed because every
        // query goes through the base presenter field.
        presenter = privateFolderPresenter;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    protected void initViews() {
        super.initViews();
        progressHud = new MoProgressHUD(this);
        folderDialog = PlayFolderDialog.newInstance();
        folderAdapter = new FolderPresenter();
        playListRcv.setLayoutManager(new LinearLayoutManager(this));
        playListRcv.setAdapter(folderAdapter);

        // Reads parentFolder, which initData(Bundle) sets; if it is still null here, the row stays
        // visible. New folders can only be created from the top level.
        if (parentFolder == null) {
            createFolderLL.setVisibility(View.VISIBLE);
        } else {
            createFolderLL.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // These listeners use folderAdapter and folderDialog, which initViews creates, so this
        // must run after initViews.
        returnIv.setOnClickListener(new PrivateScopeBackClickListener(this));
        createFolderLL.setOnClickListener(new PrivateScopeNewFolderClickListener(this));
        setFolderLongClickListener();
        initBus();
        folderDialog.setNewFolderListener(new PrivateScopeFolderDialogListener(this));
    }

    private void initBus() {
        folderAdapter.setFolderListener(new PrivateScopeFolderActionListener(this));
    }

    private void setFolderLongClickListener() {
        folderAdapter.setVideoListener(new PrivateScopeVideoActionListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on the main thread for the "move_scope_success" tag and re-queries the current level
     * only when the event asks for a refresh.
     */
    @Subscribe(tags = {
            @Tag("move_scope_success"),}, thread = EventThread.MAIN_THREAD)
    public void moveToSuccess(EventPirvateScope event) {
        if (event.isRefresh()) {
            presenter.queryFolders(parentFolder != null ? parentFolder.getId() : null, false);
        }
    }

    /**
     * Same handling for the "un_private_success" tag: re-query only when isRefresh() is true.
     */
    @Subscribe(tags = {
            @Tag("un_private_success"),}, thread = EventThread.MAIN_THREAD)
    public void unPrivateSuccess(EventPirvateScope event) {
        if (event.isRefresh()) {
            presenter.queryFolders(parentFolder != null ? parentFolder.getId() : null, false);
        }
    }

    /**
     * The EditText must be attached to a window, because its window token identifies which input
     * to hide.
     */
    void hideKeyboard(EditText text) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(text.getWindowToken(), 0);
    }

    @Override
    protected void onResume() {
        // Page tracking starts before super.onResume() and ends before super.onPause(), which
        // pairs the two calls for each visible period.
        com.umeng.analytics.MobclickAgent.onPageStart("私人空间页");
        super.onResume();
        // Without write storage permission, the list is not queried and the empty placeholder is
        // shown. Otherwise each resume reloads the current level, so returning to this screen
        // shows fresh data.
        if (!PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            llVideoListEmpty.setVisibility(View.VISIBLE);
        } else {
            presenter.queryFolders(parentFolder != null ? parentFolder.getId() : null, false);
        }
    }

    @Override
    protected void onPause() {
        com.umeng.analytics.MobclickAgent.onPageEnd("私人空间页");
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 17 is handled. The list loads when the first result is granted and the
        // permission check agrees, and a denial or an empty result shows the no_write_premission
        // toast. super is called afterwards in every case.
        if (requestCode == 17) {
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                presenter.queryFolders(parentFolder != null ? parentFolder.getId() : null, false);
            } else {
                Toast.makeText(this, getText(R.string.no_write_premission), Toast.LENGTH_SHORT).show();
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The progress HUD sees the key first; if it reports the key as handled, the activity's
        // own handling is skipped.
        Boolean hudBack = progressHud.onKeyDown(keyCode, event);
        if (hudBack) {
            return hudBack;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showFolders(List<PlayFolder> folders) {
        // A null or empty list shows the placeholder; the same list, even null, is still handed to
        // the adapter.
        if (folders != null && folders.size() > 0) {
            llVideoListEmpty.setVisibility(View.GONE);
        } else {
            llVideoListEmpty.setVisibility(View.VISIBLE);
        }
        folderAdapter.updateData(folders);
    }

    @Override
    public void addFolder(PlayFolder folder) {
        // The adapter's replaceFolder receives the new or changed folder; the empty placeholder is
        // not updated here.
        folderAdapter.replaceFolder(folder);
    }

    @Override
    public void removeFolders(List<PlayFolder> folders) {
        // Handled like showFolders: the list passed in is what the adapter shows next, and its
        // size decides the placeholder.
        if (folders != null && folders.size() > 0) {
            llVideoListEmpty.setVisibility(View.GONE);
        } else {
            llVideoListEmpty.setVisibility(View.VISIBLE);
        }
        folderAdapter.updateData(folders);
    }

    @Override
    public void appendFolders(List<PlayFolder> folders) {

    }

    @Override
    public void updateFolder(int index, PlayFolder folder) {
        // Replaces the adapter entry at index with folder, so index must be within the adapter's
        // current range.
        folderAdapter.setFolder(index, folder);
    }

    @Override
    public void refresh() {
        // Closes the folder dialog when the presenter calls back, and only if it is still showing.
        if (folderDialog != null && folderDialog.isShowing()) {
            folderDialog.dismiss();
        }
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public String getVideo() {
        // Returns the parent folder id, or null at the top level, matching the argument used in
        // queryFolders.
        return parentFolder != null ? parentFolder.getId() : null;
    }

    @Override
    public void getSubtitleConfig() {
        // Shows the playfolder_repeat message as a short toast.
        Toast.makeText(this, getString(R.string.playfolder_repeat), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void reloadSubtitle() {
        // Same guarded dismissal of the folder dialog as refresh.
        if (folderDialog != null && folderDialog.isShowing()) {
            folderDialog.dismiss();
        }
    }

    private void openPermissionSettings() {
        try {
            Intent localIntent = new Intent();
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= 9) {
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", this.getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= 8) {
                localIntent.setAction(Intent.ACTION_VIEW);
                localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
            }
            this.startActivity(localIntent);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }
}
