/*
 * Shows the contents of one PlayFolder handed over in the launching Intent, listed in a
 * RecyclerView through VideoFolderAdapter. The BaseActivity hooks split the setup: initContentView
 * injects dependencies and sets the shared presenter, initDependencies sets the layout,
 * initData(Bundle) reads the folder, initViews builds the progress HUD, the dialog and the
 * adapter, and initData() attaches listeners to them, so it needs initViews to have run. Each
 * resume asks the presenter to reload the folder by id, and two bus events trigger the same
 * reload. The presenter answers through the PlayFolderManageView callbacks, which replace or
 * update the adapter's list.
 */
package com.evsatix.player.player.views.impl.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bfmovies.R;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.umeng.analytics.MobclickAgent;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.bean.EventDetailListMoveOutSuccess;
import com.evsatix.player.bean.FolderMove;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.view.FolderOperationView;
import com.evsatix.player.player.presenter.PlayFolderManagePresenter;
import com.evsatix.player.player.views.PlayFolderManageView;
import com.evsatix.player.player.views.adapter.VideoFolderAdapter;
import com.evsatix.player.utils.PermissionUtils;
import com.evsatix.player.widget.dialog.PlayFolderDialog;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import java.util.List;

import javax.inject.Inject;

public class PlayListDetailActivity extends BaseActivity<FolderOperationView> implements
		PlayFolderManageView {

	public static final int REQUEST_CODE = 10111;
	public static final String RESULT_SELECT_FILES = "result_select_files";
	public static final String EXTRA_SELECT_FILES = "extra_select_files";
	public static final String EXTRA_SHOW_SELECT = "extra_show_select";
	public static final String RESULT_OPERATE_FINISH = "result_opeart_finsh";

	/**
	 * Intent extra key for the PlayFolder to show; read in initData(Bundle).
	 */
	public static final String EXTRA_PLAY_FOLDER = "extra_play_folder";

	@BindView(R.id.iv_return)
	ImageView returnIv;

	@BindView(R.id.folder_name_tv)
	TextView folderNameTv;

	@BindView(R.id.rv_videolist)
	RecyclerView videolistRV;

	@BindView(R.id.ll_videolist_empty)
	ViewGroup videolistEmptyVG;
	/**
	 * Filled by activityComponent.inject and then copied into the base class's presenter field.
	 */
	@Inject
	PlayFolderManagePresenter presenter20;

	/**
	 * Null when the launching Intent has no EXTRA_PLAY_FOLDER; returned as the selected folder to
	 * the presenter.
	 */
	PlayFolder playFolder;

	MoProgressHUD progressHud;

	private VideoFolderAdapter adapter;

	private PlayFolderDialog folderDialog;

	@Override
	protected void initContentView() {
		// 400 dp converted to pixels for the current screen density, passed as the height to
		// showError.
		int height = DensityUtil.dp2px(400.0F);
		showError(height);
		// Injection must come before the assignment below, or presenter20 would still be null and
		// the base presenter would stay unset.
		activityComponent.inject(this);
		presenter = presenter20;

	}

	@Override
	protected void initDependencies() {
		setContentView(R.layout.activity_play_list_detail);
	}

	@Override
	protected void initData(Bundle extras) {
		super.initData(extras);
		Intent intent = getIntent();
		// getParcelableExtra returns null when the extra is absent, so the title is set only when
		// a folder arrived.
		this.playFolder = intent.getParcelableExtra(EXTRA_PLAY_FOLDER);
		if (playFolder != null) {
			folderNameTv.setText(playFolder.getName());
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		progressHud = new MoProgressHUD(this);

		folderDialog = PlayFolderDialog.newInstance();

		initBus();
	}

	/**
	 * Creates the adapter and attaches it with a vertical LinearLayoutManager; no views get
	 * adapter data until the presenter calls back.
	 */
	private void initBus() {
		adapter = new VideoFolderAdapter();
		videolistRV.setAdapter(adapter);
		videolistRV.setLayoutManager(new LinearLayoutManager(this));

	}

	@Override
	protected void initListeners() {
		super.initListeners();


	}

	@Override
	protected void onResume() {
		// Opens the analytics page span that onPause closes with the same page name.
		MobclickAgent.onPageStart("视频文件夹页");
		super.onResume();
        // Without storage write permission nothing is loaded and only the empty view is shown;
        // with it, the folder reloads on every resume so changes made on other screens appear.
        boolean hasPermission = PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!hasPermission) {
            videolistEmptyVG.setVisibility(View.VISIBLE);
        } else {
            presenter.loadFolder(playFolder.getId());
        }
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd("视频文件夹页");
		super.onPause();
	}

	@Override
	protected void initData() {
		super.initData();
		returnIv.setOnClickListener(new PlayListDetailFinishClickListener(this));

		setAdapterListener();
		folderDialog.setNewFolderListener(new PlayListDetailNewFolderListener(this));
	}

	private void setAdapterListener() {
		adapter.setListener(new PlayListDetailFolderListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * Hides the soft keyboard shown for the window that holds the given EditText.
	 */
	static void hideSoftInput(PlayListDetailActivity activity, EditText editText) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}


	@Override
	public void showFolders(List<PlayFolder> folders) {
		// showFolders and showVideos both hand the whole list to the adapter, replacing what it
		// showed before.
		adapter.setFolders(folders);
	}

	@Override
	public void onFolderSelected(PlayFolder folder) {
		// Updates the single entry for this folder instead of replacing the list.
		adapter.updateFolder(folder);
	}

	@Override
	public void showPrivateFolders(List<PlayFolder> privateFolders) {

	}

	@Override
	public void showVideos(List<PlayFolder> folders) {
		adapter.setFolders(folders);
	}

	@Override
	public void showEmptyState() {

	}

	@Override
	public PlayFolder getSelectedFolder() {
		return playFolder;
	}

	@Override
	public void getVideo() {
		// Shows the playfolder_repeat string as a short toast.
		Toast.makeText(this, getString(R.string.playfolder_repeat), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void getSubtitleConfig() {
		// Closes the folder dialog if it is open; the null check covers calls made before
		// initViews has created it.
		if (folderDialog != null && folderDialog.isShowing()) {
			folderDialog.dismiss();
		}
	}

	/**
	 * Same dismissal as getSubtitleConfig, reachable without going through the view interface.
	 */
	public void reloadSubtitle() {
		if (folderDialog != null && folderDialog.isShowing()) {
			folderDialog.dismiss();
		}
	}


	/**
	 * Delivered on the main thread; the event payload is ignored and the current folder is simply
	 * reloaded.
	 */
	@Subscribe(tags = {@Tag("folder_move_success")}, thread = EventThread.MAIN_THREAD)
	public void moveSuccess(FolderMove folderMove) {

		presenter.loadFolder(playFolder.getId());

	}

	@Subscribe(tags = {@Tag("detail_listmove_out_success")}, thread = EventThread.MAIN_THREAD)
	public void moveOutSuccess(EventDetailListMoveOutSuccess success) {
		presenter.loadFolder(playFolder.getId());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The HUD gets the key first; if it consumes it (true), that result is returned, otherwise
		// the default activity handling runs.
		Boolean result = progressHud.onKeyDown(keyCode, event);
		return result ? result : super.onKeyDown(keyCode, event);
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoading2();
    }

}
