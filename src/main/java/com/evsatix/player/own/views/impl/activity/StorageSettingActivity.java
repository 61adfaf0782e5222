/*
 * Shows space usage for internal storage, an external SD card and a USB drive, and lets the user
 * choose one as the default download location. initViews fills each row with sizes from SafUtils,
 * hides removable rows that have no path, and then marks the selected row from the stored save
 * index. onActivityResult handles request 0, a folder picked as a document tree: it maps the
 * folder back to one of the three volume paths and stores the index, URI and path in the "config"
 * preferences. A receiver for media mount and eject broadcasts is registered in initListeners and
 * unregistered in onDestroy.
 */
package com.evsatix.player.own.views.impl.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.provider.DocumentFile;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bfmovies.R;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.utils.DurationFormatter;
import com.evsatix.player.utils.FileUtils2;
import com.evsatix.player.utils.SafUtils;
import com.evsatix.player.utils.SharedPrefs;
import com.evsatix.player.widget.MProgressBar;
import com.evsatix.player.widget.modialog.MoProgressHUD;

public class StorageSettingActivity extends BaseActivity<BasePresenter> implements BaseView{

    @BindView(R.id.iv_return)
    ImageView ivReturn;

    @BindView(R.id.fl_inter)
    FrameLayout flInter;
    @BindView(R.id.tv_used_inter)
    TextView tvUsedInter;
    @BindView(R.id.tv_left_inter)
    TextView tvLeftInter;
    @BindView(R.id.tv_loc_inter)
    TextView tvLocInter;
    @BindView(R.id.iv_inter)
    ImageView ivInter;
    @BindView(R.id.mpb_inter)
    MProgressBar mpbInter;

    @BindView(R.id.fl_ext)
    FrameLayout flExt;
    @BindView(R.id.tv_used_ext)
    TextView tvUsedExt;
    @BindView(R.id.tv_left_ext)
    TextView tvLeftExt;
    @BindView(R.id.tv_loc_ext)
    TextView tvLocExt;
    @BindView(R.id.iv_ext)
    ImageView ivExt;
    @BindView(R.id.mpb_ext)
    MProgressBar mpbExt;

    @BindView(R.id.fl_usb)
    FrameLayout flUsb;
    @BindView(R.id.tv_used_usb)
    TextView tvUsedUsb;
    @BindView(R.id.tv_left_usb)
    TextView tvLeftUsb;
    @BindView(R.id.tv_loc_usb)
    TextView tvLocUsb;
    @BindView(R.id.iv_usb)
    ImageView ivUsb;
    @BindView(R.id.mpb_usb)
    MProgressBar mpbUsb;


    /**
     * Null when SafUtils returns no path. A null path hides the row and keeps the volume out of
     * selection marking and folder matching.
     */
    String externalPath;
    /**
     * Set in reloadSubtitle. onActivityResult stores it as the save path when a picked folder
     * matches neither removable volume.
     */
    String internalPath;
    String usbPath;

    /**
     * The stored default location: 2 selects USB, 1 selects the external SD card, and any other
     * value selects internal storage. A stored 2 or 1 falls back to internal when that volume's
     * path is empty.
     */
    int saveIndex;

    MoProgressHUD progressHud;
    /**
     * Created along with the activity, so the same instance is registered in initListeners and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver storageReceiver = new StorageChangeReceiver(this);




    @Override
    protected void initContentView() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void initViews() {
        super.initViews();
        progressHud = new MoProgressHUD(this);
        // Order matters: getSubtitleConfig and getVideo must set externalPath and usbPath before
        // initBus reads them to pick the selected icon.
        reloadSubtitle();

        getSubtitleConfig();
        getVideo();
        initBus();
    }


    @Override
    protected void initData() {
        super.initData();
        ivReturn.setOnClickListener(new StorageBackClickListener(this));
        flInter.setOnClickListener(new InternalStorageClickListener(this));
        flExt.setOnClickListener(new ExternalStorageClickListener(this));
        flUsb.setOnClickListener(new UsbStorageClickListener(this));
    }

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_setting_storage);
    }

    @Override
    protected void initListeners() {
        // Both media broadcasts carry a file: data URI for the volume. Without this data scheme
        // the filter would not match them.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.MEDIA_MOUNTED");
        filter.addAction("android.intent.action.MEDIA_EJECT");
        filter.addDataScheme("file");
        registerReceiver(storageReceiver,filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with registerReceiver in initListeners. Unregistering a receiver that was
        // never registered throws an IllegalArgumentException.
        unregisterReceiver(storageReceiver);
    }

    /**
     * Fills the USB row, and hides it when SafUtils reports no USB path.
     */
    final void getVideo() {

        String usbPath = SafUtils.getUsbPath();
        if (StringUtils.isNotEmpty((Object) usbPath)) {
            this.usbPath = usbPath;
        } else {
            // An empty result becomes null, so the null checks in onActivityResult treat an empty
            // path and a missing one the same way.
            this.usbPath = null;
        }

        if (StringUtils.isNotEmpty((Object) this.usbPath)) {
            flUsb.setVisibility(View.VISIBLE);
            tvLocUsb.setText(this.usbPath);
            long total = SafUtils.getTotalSize(this.usbPath);
            long used = SafUtils.getUsedSize(this.usbPath);
            long left = SafUtils.getAvailableSize(this.usbPath);
            tvUsedUsb.setText(DurationFormatter.formatSize(used));
            tvLeftUsb.setText(DurationFormatter.formatSize(left));
            // The bar's maximum is total bytes and its progress is used bytes. A drive with 64 GB
            // in total and 16 GB used shows a quarter full.
            mpbUsb.setMaxProgress(total);
            mpbUsb.setDurProgress(used);
        } else {
            flUsb.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the external SD row in the same way as the USB row, using SafUtils.getExternalSdPath.
     * The row is hidden when that path is empty.
     */
    final void getSubtitleConfig() {
        String externalPath = SafUtils.getExternalSdPath();

        if (StringUtils.isNotEmpty((Object) externalPath)) {
            this.externalPath = externalPath;
        }else {
            this.externalPath = null;
        }

        if (StringUtils.isNotEmpty((Object) this.externalPath)) {
            flExt.setVisibility(View.VISIBLE);
            tvLocExt.setText(this.externalPath);

            long total = SafUtils.getTotalSize(this.externalPath);
            long used = SafUtils.getUsedSize(this.externalPath);
            long left = SafUtils.getAvailableSize(this.externalPath);
            tvUsedExt.setText(DurationFormatter.formatSize(used));
            tvLeftExt.setText(DurationFormatter.formatSize(left));
            mpbExt.setMaxProgress(total);
            mpbExt.setDurProgress(used);
        } else {
            flExt.setVisibility(View.GONE);
        }
    }



    /**
     * Fills the internal row from Environment.getExternalStorageDirectory(). This method never
     * changes the row's visibility.
     */
    final void reloadSubtitle() {

        this.internalPath = Environment.getExternalStorageDirectory().getPath();

        tvLocInter.setText(internalPath);

        long total = SafUtils.getTotalSize(internalPath);
        long used = SafUtils.getUsedSize(internalPath);
        long left = SafUtils.getAvailableSize(internalPath);
        tvUsedInter.setText(DurationFormatter.formatSize(used));
        tvLeftInter.setText(DurationFormatter.formatSize(left));
        mpbInter.setMaxProgress(total);
        mpbInter.setDurProgress(used);
    }


    /**
     * Reads the saved index and marks exactly one row. It is called again after each new choice.
     */
    final void initBus() {
        this.saveIndex = SharedPrefs.getInt(this, "config", "save_default_save_index_");

        // All three icons are reset first, so an earlier selection does not remain when the index
        // changes.
        ivInter.setImageResource(R.drawable.download_image_nor);
        ivExt.setImageResource(R.drawable.download_image_nor);
        ivUsb.setImageResource(R.drawable.download_image_nor);


        // Example: index 2 with no USB path skips the first branch and fails the external check,
        // which needs 1, so internal storage is marked.
        if (StringUtils.isNotEmpty((Object) this.usbPath) && this.saveIndex == 2) {
            ivUsb.setImageResource(R.drawable.download_image_sel);
        } else if (StringUtils.isNotEmpty((Object) this.externalPath) && this.saveIndex == 1) {
            ivExt.setImageResource(R.drawable.download_image_sel);
        } else {
            ivInter.setImageResource(R.drawable.download_image_sel);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 is handled; every other result is passed to the base class alone.
        if (requestCode == 0) {

            if (resultCode == RESULT_OK) {
                if (data != null) {

                    try {
                        Uri u = data.getData();

                        DocumentFile tree = DocumentFile.fromTreeUri(this, u);

                        // The tree URI is turned back into a file path so it can be compared with
                        // the known volume paths.
                        String iurl = FileUtils2.getPathFromUri(Uri.parse(tree.getUri().toString()));

                        // The match is on the volume's last path segment, slash included. For an
                        // externalPath of /storage/sdx, the picked path must contain /sdx.
                        if (this.externalPath != null && iurl.contains(this.externalPath.substring(this.externalPath.lastIndexOf("/")))) {

                            if (u != null) {

                                String r = this.externalPath.substring(this.externalPath.lastIndexOf("/") + 1);

                                // Everything up to and including that segment is swapped for the
                                // full volume path. With iurl /tree/sdx/Movies and r sdx, rn is
                                // /tree/sdx and iurl becomes /storage/sdx/Movies.
                                String rn = iurl.substring(0, iurl.indexOf(r) + r.length());
                                iurl = iurl.replace(rn, this.externalPath);

                                // The index, tree URI and resolved path are stored together, and
                                // default_selected_path gets the same path as save_default_path_.
                                // initBus then re-reads the index to move the selection mark.
                                SharedPrefs.putInt(this, "config", "save_default_save_index_", 1);
                                SharedPrefs.putString(this, "config", "save_default_uri_", u.toString());
                                SharedPrefs.putString(this, "config", "save_default_path_", iurl);
                                SharedPrefs.putString(this, "config", "default_selected_path", iurl);

                                initBus();
                            }

                        } else if (this.usbPath != null && iurl.contains(this.usbPath.substring(this.usbPath.lastIndexOf("/")))) {

                            if (u != null) {

                                String r = this.usbPath.substring(this.usbPath.lastIndexOf("/") + 1);

                                String rn = iurl.substring(0, iurl.indexOf(r) + r.length());
                                iurl = iurl.replace(rn, this.usbPath);

                                SharedPrefs.putInt(this, "config", "save_default_save_index_", 2);
                                SharedPrefs.putString(this, "config", "save_default_uri_", u.toString());
                                SharedPrefs.putString(this, "config", "save_default_path_", iurl);
                                SharedPrefs.putString(this, "config", "default_selected_path", iurl);

                                initBus();
                            }

                        } else {
                            // A folder on neither removable volume resets the choice to internal
                            // storage with an empty URI. The picked folder itself is not stored.
                            SharedPrefs.putInt(this, "config", "save_default_save_index_", 0);
                            SharedPrefs.putString(this, "config", "save_default_uri_", "");
                            SharedPrefs.putString(this, "config", "save_default_path_", this.internalPath);
                            SharedPrefs.putString(this, "config", "default_selected_path", this.internalPath);

                            initBus();
                        }

                    } catch (Exception e) {
                        // Any failure is only printed, for example a null tree or path, or a
                        // picked path that does not contain r. The selection mark is then left
                        // unchanged.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The progress HUD handles the key first. The activity's default key handling runs only
        // when the HUD returns false.
        Boolean onKeyDown = progressHud.onKeyDown(keyCode, event);
        return  (onKeyDown) ? onKeyDown : super.onKeyDown(keyCode, event);
    }

}
