/*
 * Handles taps on photo grid cells. A cell of item type 1001 opens the camera through the
 * fragment's camera helper, and any other cell asks SelectPhotosMainActivity to show a full-size
 * preview. The preview gets a Bundle with the album's path list, the tapped index, and the
 * thumbnail's screen position and size.
 */
package com.evsatix.photos.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.evsatix.photos.SelectPhotosMainActivity;
import com.evsatix.photos.model.Album;
import com.evsatix.photos.model.ImageItemNew;

import java.io.IOException;
import java.util.ArrayList;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {
    final PhotoGridFragment fragment;

    PhotoItemClickListener(PhotoGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImageItemNew item = (ImageItemNew) parent.getAdapter().getItem(position);
        if (item != null) {
            if (item.getType() == 1001) {//点击了拍照
                // On a device without a camera, the tap ends with a toast and nothing else
                // happens.
                if (!this.fragment.context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                    Toast.makeText(this.fragment.getActivity(), "This device does not have a camera.", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    Intent takePhotoIntent = this.fragment.cameraHelper.createCaptureIntent();
                    // The fragment receives the camera result under request code 1. If creating
                    // the intent throws an IOException, the error is printed and the code falls
                    // through to the preview path below.
                    this.fragment.startActivityForResult(takePhotoIntent, 1);
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            //点击了图片，弹出查看大图
            ArrayList<String> pathList = new ArrayList<String>();
            String path = item.getPath();
            pathList.add(path);
            final int[] screenLocation = new int[2];
            view.getLocationOnScreen(screenLocation);
            Bundle extras = new Bundle();
            Album album = item.getAlbum();
            if(album!=null) {
                extras.putParcelableArrayList("PATHS", (ArrayList) album.getPathList());

                int currentIndex = position;
                // For an album of type 1001, the grid position is lowered by one before it is used
                // as the index, so position 5 becomes 4.
                if(album.getType()==1001)
                    currentIndex--;
                extras.putInt("ARG_CURRENT_ITEM", currentIndex);
            }
            extras.putIntArray("SCREEN_LOCATION", screenLocation);
            extras.putInt("THUMBNAIL_WIDTH", view.getWidth());
            extras.putInt("THUMBNAIL_HEIGHT", view.getHeight());
            ((SelectPhotosMainActivity)this.fragment.getActivity()).showImagePreview(extras);
        }
    }
}
