/*
 * Item click handler for the image-group list in the images fragment. It opens
 * ShareSelectImagesActivity for the tapped group, passes along the group's images, and adds the
 * current selection when the host is ShareFileActivityNew.
 */
package com.evsatix.player.share.views.impl.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.evsatix.common.adapter.recycler.RecyclerAdapter;
import com.evsatix.player.share.models.sharefilesscan.entity.ShareImageGroup;
import com.evsatix.player.share.views.impl.activity.ShareFileActivityNew;
import com.evsatix.player.share.views.impl.activity.ShareSelectImagesActivity;

class ShareImagesItemClickListener implements RecyclerAdapter.ItemClickListener {

    final ShareImagesFragment fragment;

    ShareImagesItemClickListener(ShareImagesFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onItemClick(View v, int position) {
        // The adapter item at the clicked position must be a ShareImageGroup, or the cast throws.
        ShareImageGroup imgGroup = (ShareImageGroup) fragment.adapter.getItem(position);
        Intent intent = new Intent(fragment.getActivity(), ShareSelectImagesActivity.class);
        intent.putExtra("extra_images", imgGroup.getImages());
        FragmentActivity act = fragment.getActivity();
        // Any other host activity gets no extra_select_files extra.
        if (act != null && act instanceof ShareFileActivityNew) {
            intent.putParcelableArrayListExtra("extra_select_files", ((ShareFileActivityNew) act).getSelectedFiles());
        }
        // Started from the activity rather than the fragment, so the result with request code 2001
        // is delivered to the activity's onActivityResult.
        fragment.getActivity().startActivityForResult(intent, 2001);
    }
}
