/*
 * Relays Facebook share dialog results to the StatusCallback that ShareHelper holds when each
 * result arrives, so a newer share or clear() changes who receives it. A completed share maps to
 * onFinish, a cancel to onSuccess and an error to onError with the exception text; when the
 * owner's field is null the event is dropped.
 */
package zed.accountlib.com.login;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

class FacebookShareCallback implements FacebookCallback<Sharer.Result> {

    final ShareHelper owner;

    FacebookShareCallback(ShareHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Sharer.Result result) {
        handleSuccess(result);
    }

    public void handleSuccess(Sharer.Result result) {
        if (owner.facebookCallback != null) {
            owner.facebookCallback.onFinish();
        }
    }

    @Override
    public void onCancel() {
        if (owner.facebookCallback != null) {
            owner.facebookCallback.onSuccess();
        }
    }

    @Override
    public void onError(FacebookException error) {
        if (owner.facebookCallback != null) {
            owner.facebookCallback.onError(error.toString());
        }
    }

}
