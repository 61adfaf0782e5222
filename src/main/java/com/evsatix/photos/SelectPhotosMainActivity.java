/*
 * Hosts a photo grid fragment and a preview overlay, and returns the chosen picture's URI as the
 * activity result. showImagePreview reads a path list and an index from a bundle, loads that image
 * into the overlay and remembers its path. The use button's listener then passes that path to
 * selectPhoto, which sets the result and finishes. Back hides an open preview before it leaves the
 * screen.
 */
package com.evsatix.photos;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.evsatix.photos.listeners.PhotoGridFragment;

import java.io.File;
import java.util.List;

/**
 * Picture picker: answers an image pick (ACTION_PICK, image/*) with the chosen picture's URI.
 */
public class SelectPhotosMainActivity extends Activity {
    private View previewLayout;
    private ImageView previewImage;
    /**
     * Package-visible so that PreviewUseClickListener can read it; null until a preview has been
     * shown.
     */
    String previewPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_photos);
        previewLayout = findViewById(R.id.photo_preview);
        previewImage = (ImageView) findViewById(R.id.photo_preview_iv);
        findViewById(R.id.photo_use).setOnClickListener(new PreviewUseClickListener(this));
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one and adding again would stack two grids.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.photo_container, new PhotoGridFragment()).commit();
        }
    }

    public void showImagePreview(Bundle extras) {
        List<?> paths = (List<?>) extras.get("PATHS");
        int index = extras.getInt("ARG_CURRENT_ITEM");
        // Example: three paths with index 3 is out of range, and the preview stays unchanged.
        if (paths == null || index < 0 || index >= paths.size()) {
            return;
        }
        previewPath = (String) paths.get(index);
        Glide.with(this).load(new File(previewPath)).fitCenter().into(previewImage);
        previewLayout.setVisibility(View.VISIBLE);
    }

    public void selectPhoto(String path) {
        File file = new File(path);
        // From API 24 a file URI handed to another app throws FileUriExposedException, so a
        // FileProvider content URI is sent with a read grant instead.
        Uri uri = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file) : Uri.fromFile(file);
        Intent data = new Intent();
        data.setData(uri);
        data.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (previewLayout.getVisibility() == View.VISIBLE) {
            previewLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
