/*
 * Reports the outcome of the Twitter authorization started by ShareHelper.shareTwitter to the
 * owner's twitterCallback as read when the result arrives, and does nothing if that field is null.
 * Success calls onFinish.
 */
package zed.accountlib.com.login;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

class TwitterAuthCallback extends Callback<TwitterSession> {

    final ShareHelper owner;

    TwitterAuthCallback(ShareHelper owner) {
        this.owner = owner;
    }

    @Override
    public void success(Result<TwitterSession> result) {
        if (owner.twitterCallback != null) {
            owner.twitterCallback.onFinish();
        }
    }

    @Override
    public void failure(TwitterException e) {
        if (owner.twitterCallback != null) {
            // A failure whose text contains any of the three fixed phrases is reported through
            // onSuccess; any other failure passes its toString to onError.
            if (e.toString().contains("Authorize failed") || e.toString().contains("Authorization failed")
                    || e.toString().contains("request was canceled")) {
                owner.twitterCallback.onSuccess();
            } else {
                owner.twitterCallback.onError(e.toString());
            }
        }
    }

}
