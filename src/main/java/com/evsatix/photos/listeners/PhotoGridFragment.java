/*
 * Builds the photo picker's grid and album list, starts the photo load, and fills both adapters
 * when the load completes. The grid's click and scroll listeners and the list's listeners each
 * receive this fragment, so they reach its public adapters and camera helper. The path of a camera
 * photo is carried across recreation in the saved state under "photo_path". A result for request
 * code 1 hands that path to the host activity's selectPhoto.
 */
package com.evsatix.photos.listeners;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.bfmovies.R;
import com.evsatix.photos.SelectPhotosMainActivity;
import com.evsatix.photos.camera.CameraHelper;
import com.evsatix.photos.loader.PhotoLoader;
import com.evsatix.photos.model.Album;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The picture grid of the picker (whole album first, camera cell at its head) with the album list above it.
 */
public class PhotoGridFragment extends Fragment implements PhotoLoader.PhotoLoadCallback {
    /**
     * Set to the host activity in onCreateView, so it is null until the view exists.
     */
    public Context context;
    public CameraHelper cameraHelper;
    public PhotoGridAdapter imageAdapter;
    FolderListAdapter folderAdapter;
    ListView folderList;
    private String savedPhotoPath;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        cameraHelper = new CameraHelper(context);
        // A path saved before recreation is kept as the fallback for when the new camera helper
        // has no path.
        if (savedInstanceState != null) {
            savedPhotoPath = savedInstanceState.getString("photo_path");
        }
        View view = inflater.inflate(R.layout.fragment_photo_grid, container, false);
        GridView grid = (GridView) view.findViewById(R.id.photo_grid);
        imageAdapter = new PhotoGridAdapter(context);
        grid.setAdapter(imageAdapter);
        grid.setOnItemClickListener(new PhotoItemClickListener(this));
        grid.setOnScrollListener(new ScrollPauseListener(this));
        folderList = (ListView) view.findViewById(R.id.folder_list);
        folderAdapter = new FolderListAdapter(context);
        folderList.setAdapter(folderAdapter);
        folderList.setOnItemClickListener(new FolderClickListener(this));
        view.findViewById(R.id.folder_action).setOnClickListener(new ActionClickListener(this));
        // The loader holds the activity only weakly; its callbacks come back here and fill the
        // adapters in onLoadComplete.
        PhotoLoader.startLoading(new WeakReference<Activity>(getActivity()), this);
        return view;
    }

    /**
     * GONE rather than INVISIBLE, so a hidden list frees its space for the grid.
     */
    public void toggleFolderList() {
        folderList.setVisibility(folderList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onLoadComplete(Album wholeAlbum, List<Album> albumList) {
        // The grid shows the whole album's items, while the list gets every album.
        imageAdapter.setItems(wholeAlbum.getItems());
        folderAdapter.setAlbums(albumList);
    }

    /**
     * Errors are ignored; the adapters keep whatever they held before.
     */
    @Override
    public void onLoadError(LoadError error) {
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Prefers the helper's current path and falls back to the one restored from the saved
        // state.
        String path = cameraHelper != null && cameraHelper.getPhotoPath() != null ? cameraHelper.getPhotoPath() : savedPhotoPath;
        // Only request code 1 with RESULT_OK and a known path selects the photo, so a cancelled
        // capture changes nothing; the cast needs a SelectPhotosMainActivity host.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && path != null) {
            ((SelectPhotosMainActivity) getActivity()).selectPhoto(path);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same choice as in onActivityResult, so the path survives a further recreation too.
        String path = cameraHelper != null && cameraHelper.getPhotoPath() != null ? cameraHelper.getPhotoPath() : savedPhotoPath;
        if (path != null) {
            outState.putString("photo_path", path);
        }
    }
}
