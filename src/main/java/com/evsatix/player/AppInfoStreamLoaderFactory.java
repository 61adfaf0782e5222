/*
 * Plugs into Glide's model-loader registry. The loader that build returns hands Glide an
 * AppIconFetcher for each AppInfo. That fetcher opens the APK at the AppInfo's path, renders its
 * icon onto a bitmap and returns the encoded bytes as a stream. Nothing is held between loads, so
 * teardown, cleanup and cancel have nothing to do.
 */
package com.evsatix.player;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.evsatix.player.bean.AppInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Lets Glide load an AppInfo: the icon of its APK file, as PNG bytes.
 */
class AppInfoStreamLoaderFactory implements ModelLoaderFactory<AppInfo, InputStream> {

    @Override
    public ModelLoader<AppInfo, InputStream> build(Context context, GenericLoaderFactory factories) {
        // The requested width and height are ignored, so the icon is always rendered at its
        // intrinsic size.
        return (model, width, height) -> new AppIconFetcher(context, model);
    }

    @Override
    public void teardown() {
    }

    static class AppIconFetcher implements DataFetcher<InputStream> {
        private final Context context;
        private final AppInfo app;

        AppIconFetcher(Context context, AppInfo app) {
            this.context = context;
            this.app = app;
        }

        @Override
        public InputStream loadData(Priority priority) throws Exception {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getPackageArchiveInfo(app.getPath(), 0).applicationInfo;
            // An ApplicationInfo read from an archive doesn't point at that file, so both source
            // paths are set to it before loadIcon, which resolves the icon's resources through
            // them.
            info.sourceDir = app.getPath();
            info.publicSourceDir = app.getPath();
            Drawable icon = info.loadIcon(pm);
            Bitmap bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            icon.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            icon.draw(new Canvas(bitmap));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The quality value 100 has no effect, because PNG is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return new ByteArrayInputStream(out.toByteArray());
        }

        @Override
        public void cleanup() {
        }

        /**
         * Glide uses this id in its cache key, so two AppInfo objects with the same path share one
         * cached icon.
         */
        @Override
        public String getId() {
            return app.getPath();
        }

        @Override
        public void cancel() {
        }
    }
}
