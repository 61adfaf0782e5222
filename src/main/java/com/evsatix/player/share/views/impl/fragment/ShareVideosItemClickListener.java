/*
 * Handles taps on folder rows. Kind 1101 opens ShareSelectVideosActivity with that folder and the
 * activity's current selection. Kind 11003 opens SharePrivatePasswordAcitivty with the selection.
 * Any other kind does nothing. Both launches happen only when the host is ShareFileActivityNew,
 * since the selection comes from it.
 */
package com.evsatix.player.share.views.impl.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.evsatix.common.adapter.recycler.RecyclerAdapter;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.share.views.impl.activity.ShareFileActivityNew;
import com.evsatix.player.share.views.impl.activity.SharePrivatePasswordAcitivty;
import com.evsatix.player.share.views.impl.activity.ShareSelectVideosActivity;

class ShareVideosItemClickListener implements RecyclerAdapter.ItemClickListener {
    final ShareVideosFragment  fragment;
    ShareVideosItemClickListener( ShareVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The cast assumes every adapter item is a PlayFolder; any other item throws
        // ClassCastException here.
        PlayFolder item = (PlayFolder) fragment.adapter.getItem(position);

        if (item.getKind() == 1101) {
            Intent intent = new Intent(fragment.getActivity(), ShareSelectVideosActivity.class);
            intent.putExtra("extra_videos", item);

            FragmentActivity activity = fragment.getActivity();
            if (activity != null && activity instanceof ShareFileActivityNew) {
                intent.putParcelableArrayListExtra("extra_select_files", ((ShareFileActivityNew) activity).getSelectedFiles());
                // Started from the activity, not the fragment, so the REQUEST_SELECT_VIDEOS result
                // is delivered to the activity's onActivityResult.
                activity.startActivityForResult(intent, ShareVideosFragment.REQUEST_SELECT_VIDEOS);
            }

        } else if (item.getKind() == 11003) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null && activity instanceof ShareFileActivityNew) {
                ShareFileActivityNew shareFileActivityNew = (ShareFileActivityNew) activity;

                Intent intent = new Intent(fragment.getActivity(), SharePrivatePasswordAcitivty.class);
                intent.putParcelableArrayListExtra("extra_select_files", shareFileActivityNew.getSelectedFiles());
                // Started from the fragment, so this result returns to
                // ShareVideosFragment.onActivityResult, which reads result_select_video from any
                // OK result.
                fragment.startActivityForResult(intent, ShareVideosFragment.REQUEST_PRIVATE_PASSWORD);
            }

        }
    }
}
