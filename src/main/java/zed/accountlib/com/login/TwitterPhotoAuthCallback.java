/*
 * Handles the Twitter authorization started by ShareHelper.shareBitmapToTwitter: on either outcome
 * it first deletes the PNG that method wrote under the external storage root, then notifies the
 * owner's current twitterCallback, doing nothing if that field is null. Success calls onFinish.
 */
package zed.accountlib.com.login;

import android.os.Environment;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import java.io.File;

class TwitterPhotoAuthCallback extends Callback<TwitterSession> {

    final ShareHelper owner;

    TwitterPhotoAuthCallback(ShareHelper owner) {
        this.owner = owner;
    }

    @Override
    public void success(Result<TwitterSession> result) {
        // The path is rebuilt from ShareHelper.IMAGE_FILE_NAME, so it points at the file
        // shareBitmapToTwitter wrote only while that static field stays unchanged between the two
        // calls.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ShareHelper.IMAGE_FILE_NAME);
        if (file.exists()) {
            file.delete();
        }
        if (owner.twitterCallback != null) {
            owner.twitterCallback.onFinish();
        }
    }

    @Override
    public void failure(TwitterException e) {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ShareHelper.IMAGE_FILE_NAME);
        if (file.exists()) {
            file.delete();
        }
        if (owner.twitterCallback != null) {
            // As in TwitterAuthCallback, the three fixed failure phrases go to onSuccess and any
            // other failure text goes to onError.
            if (e.toString().contains("Authorize failed") || e.toString().contains("Authorization failed")
                    || e.toString().contains("request was canceled")) {
                owner.twitterCallback.onSuccess();
            } else {
                owner.twitterCallback.onError(e.toString());
            }
        }
    }

}
