/*
 * Loads an APK file's icon as an RxAysnTask and shows it in one row's views, which it holds with
 * the APK path from construction. onBefore sizes the outer layout and the image view to a square
 * one fifth of the screen width. runInBackground reads the archive through the package manager.
 * onResult casts the outcome to a Drawable and passes it to showIcon, which repeats the sizing and
 * sets the image only when an icon was found.
 */
package com.evsatix.player.share.views.adapters;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.safewaychina.rxsynctask.RxAysnTask;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.player.common.AppHelper;

class ReceivedAppIconLoader extends RxAysnTask {
    final ReceivedAppsAdapter owner;
    final LinearLayout layout;
    final ImageView imageView;
    final String apkPath;

    /**
     * params go to the task base class; loadApkIcon reads only apkPath and ignores them.
     */
    ReceivedAppIconLoader(ReceivedAppsAdapter owner, Object[] params, LinearLayout layout, ImageView imageView, String apkPath) {
        super(params);
        this.owner = owner;
        this.layout = layout;
        this.imageView = imageView;
        this.apkPath = apkPath;
    }

    @Override
    public void onResult(boolean success, Object result) {
        showIcon(success, (Drawable) result);
    }

    @Override
    public Object runInBackground(Object[] params) {
        return this.loadApkIcon(params);
    }
    @Override
    public void onBefore() {
        super.onBefore();
        // The cast assumes the layout sits inside a RelativeLayout. When the layout has no params
        // yet, new ones of the same one-fifth square are made, so on a 1080-pixel-wide screen the
        // square is 216 by 216.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        if(layoutParams == null){
            layoutParams = new RelativeLayout.LayoutParams(
                    DensityUtil.getScreenWidth() /5, DensityUtil.getScreenWidth() / 5);
        }
        layoutParams.width =  DensityUtil.getScreenWidth() /5;
        layoutParams.height = DensityUtil.getScreenWidth() / 5;
        layout.setLayoutParams(layoutParams);

        // The image view is assumed to sit inside a LinearLayout, so its params are cast to that
        // type and given the same square size.
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        if(linearLayoutParams == null){
            linearLayoutParams = new LinearLayout.LayoutParams(
                    DensityUtil.getScreenWidth() /5, DensityUtil.getScreenWidth() / 5);
        }
        linearLayoutParams.height = DensityUtil.getScreenWidth() / 5;
        linearLayoutParams.width =  DensityUtil.getScreenWidth() /5;
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(linearLayoutParams);

    }
    public Drawable loadApkIcon(Object... params) {
        Context context = AppHelper.getContext();
        PackageManager pm = context.getPackageManager();
        Drawable icon = null;
        // getPackageArchiveInfo returns null when the path cannot be parsed as a package, and the
        // method then returns a null icon.
        PackageInfo pi = pm.getPackageArchiveInfo(this.apkPath, PackageManager.GET_ACTIVITIES);
        if (pi != null) {
            ApplicationInfo appInfo = pi.applicationInfo;
            // Pointing both source dirs at the archive lets loadIcon read the icon from this
            // uninstalled APK's own resources.
            appInfo.sourceDir = apkPath;
            appInfo.publicSourceDir = apkPath;
            // Decoding a large icon can exhaust memory; the error is logged and null is returned
            // instead of ending the task.
            try {
                icon = appInfo.loadIcon(pm);
            } catch (OutOfMemoryError e) {
                Log.e("ApkIconLoader", e.toString());
            }
        }
        return icon;
    }

    public void showIcon(boolean success, Drawable icon) {
        super.onResult(success, icon);
        // A null icon leaves the view as it was, keeping whatever background the adapter already
        // set.
        if (icon != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            if(layoutParams == null){
                layoutParams = new RelativeLayout.LayoutParams(
                        DensityUtil.getScreenWidth() /5, DensityUtil.getScreenWidth() / 5);
            }
            layoutParams.width =  DensityUtil.getScreenWidth() /5;
            layoutParams.height = DensityUtil.getScreenWidth() / 5;
            layout.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            if(linearLayoutParams == null){
                linearLayoutParams = new LinearLayout.LayoutParams(
                        DensityUtil.getScreenWidth() /5, DensityUtil.getScreenWidth() / 5);
            }
            linearLayoutParams.height = DensityUtil.getScreenWidth() / 5;
            linearLayoutParams.width =  DensityUtil.getScreenWidth() /5;

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageDrawable(icon);
        }
    }

}
