/*
 * Click handler for items on the share board that ShareHelper opens. The copy-link button copies
 * the target URL and shows a toast, the more button opens the system share chooser, and any other
 * item shares through the sharing SDK.
 */
package com.evsatix.player.player.util;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.Toast;

import com.bfmovies.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.b.f;
import com.umeng.socialize.shareboard.g;
import com.umeng.socialize.utils.ShareBoardlistener;

class ShareBoardClickListener implements ShareBoardlistener {
    final ShareHelper owner;
    final Activity activity;
    final ShareContent content;

    ShareBoardClickListener(ShareHelper helper, Activity activity, ShareContent shareContent) {
        this.owner = helper;
        this.activity = activity;
        this.content = shareContent;
    }

    @Override
    public void a(g shareBoardItem, f share_media) {
        // These keys match the custom buttons ShareHelper adds to the board.
        if (shareBoardItem.b.equals("umeng_sharebutton_copyurl")) {
            ((ClipboardManager) activity.getSystemService("clipboard")).setText(content.mTargetUrl);
            Toast.makeText(activity, activity.getString(R.string.umeng_sharebutton_copy_success), Toast.LENGTH_LONG).show();
        } else if (shareBoardItem.b.equals("umeng_socialize_text_more_key1")) {
            // A plain-text SEND intent carrying only the target URL; the chooser lets the user
            // pick any app that accepts it.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", content.mTargetUrl);
            intent.setType("text/plain");
            activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.share)));
        } else {
            // Platform buttons share the full content, with the owner's listener as the result
            // callback.
            ShareAction action = new ShareAction(activity);
            action.setPlatform(share_media).setCallback(owner.listener);
            action.setShareContent(content);
            action.share();
        }

    }
}
