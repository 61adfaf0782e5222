/*
 * Decodes an APK file path into that package's application icon for Glide: the path is parsed as a
 * package archive, its application info is pointed at the file, and the package manager loads the
 * icon, which is wrapped in a DrawableIconResource.
 */
package com.evsatix.player;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.evsatix.player.common.AppHelper;

import java.io.IOException;

public class DrawableIconDecoder implements ResourceDecoder {

    private final Context context;

    @Override
    public Resource decode(Object model, int width, int height) throws IOException {
        // The model is cast to String, so a model of any other type throws ClassCastException.
        return decodeApkIcon((String) model, width, height);
    }

    public DrawableIconDecoder(Context context) {
        this.context = context;
    }


    public Resource<Drawable> decodeApkIcon(String path, int width, int height) throws IOException {
        // Archive info is read through the AppHelper context, while the icon is loaded through the
        // stored context; getPackageArchiveInfo returns null for a file it cannot parse.
        PackageInfo packageInfo = AppHelper.getContext().getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        // Setting both source paths to the archive lets getApplicationIcon read icon resources
        // from the uninstalled APK file.
        applicationInfo.sourceDir = path;
        applicationInfo.publicSourceDir = path;
        Drawable drawable = context.getPackageManager().getApplicationIcon(applicationInfo);
        return new DrawableIconResource(this, drawable);
    }

    @Override
    public String getId() {
        // Fixed id that Glide uses to tell this decoder's results apart in its cache keys.
        return "DrawableDrawableResourceDecoder";
    }
}
