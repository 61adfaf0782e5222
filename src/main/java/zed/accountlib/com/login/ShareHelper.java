/*
 * Drives Facebook and Twitter sharing from an Activity and reports progress through StatusCallback
 * objects in two package-private fields, which FacebookShareCallback, TwitterAuthCallback and
 * TwitterPhotoAuthCallback read when results arrive. Each share method first stores its callback,
 * checks where needed that the target app is installed, lazily builds the SDK client it needs,
 * calls onStart and then shows the SDK dialog or composer. Results come back through the host
 * Activity, which must pass its onActivityResult to this class so the Facebook callback manager
 * and the Twitter auth client can dispatch them. clear() drops both callbacks so late results are
 * ignored.
 */
package zed.accountlib.com.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import zed.accountlib.com.callback.StatusCallback;

/**
 * 分享互动帮助类
 */
public class ShareHelper {

    /**
     * Created on the first Facebook share and reused afterwards; the share dialog is registered
     * with it, and it only sees results fed in through onActivityResult.
     */
    private CallbackManager callbackManager;

    /**
     * Built once, with the Activity passed to the first Facebook share, and registered with
     * shareCallback at that moment; later shares reuse it whichever Activity they receive.
     */
    private ShareDialog shareDialog;

    /**
     * Created lazily by either Twitter share and reused; its authorization results arrive only
     * through onActivityResult.
     */
    private TwitterAuthClient twitterAuthClient;

    /**
     * Holds a back-reference to this helper, so it reads facebookCallback at the moment a result
     * arrives, not the value present at construction.
     */
    private FacebookCallback<Sharer.Result> shareCallback = new FacebookShareCallback(ShareHelper.this);

    /**
     * Package-private so the callback classes can read it; each share call overwrites it, so only
     * the most recent caller's callback receives events.
     */
    StatusCallback facebookCallback;

    StatusCallback twitterCallback;

    public static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    public static String TWITTER_PACKAGE = "com.twitter.android";

    /**
     * File name under the external storage root where shareBitmapToTwitter writes its PNG and
     * where TwitterPhotoAuthCallback later deletes it.
     */
    public static String IMAGE_FILE_NAME = "zedimage.png";

    /**
     * facebook 分享连接和文字
     * @param activity
     * @param title
     * @param description
     * @param contentUrl
     * @param imgUrl
     */
    public void shareLink(Activity activity, String title, String description, String contentUrl, String imgUrl, StatusCallback facebookCallback) {
        // Stored first so the already registered dialog callback reports to this caller.
        this.facebookCallback = facebookCallback;
        // Unlike the photo and video methods, this path shows the dialog without checking that the
        // Facebook app is installed.
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        // Each part is set only when its argument is non-null, so a null argument leaves that part
        // of the link content unset.
        ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
        if (title != null) {
            builder.setContentTitle(title);
        }
        if (description != null) {
            builder.setContentDescription(description);
        }
        if (contentUrl != null) {
            builder.setContentUrl(Uri.parse(contentUrl));
        }
        if (imgUrl != null) {
            builder.setImageUrl(Uri.parse(imgUrl));
        }
        if (shareDialog == null) {
            shareDialog = new ShareDialog(activity);
            shareDialog.registerCallback(callbackManager, shareCallback);
        }
        // onStart is called just before the dialog is shown; the outcome arrives later through
        // FacebookShareCallback once onActivityResult is forwarded.
        if (this.facebookCallback != null) {
            this.facebookCallback.onStart();
        }
        // AUTOMATIC lets the Facebook SDK choose how to present the share.
        shareDialog.show(builder.build(), ShareDialog.Mode.AUTOMATIC);
    }

    /**
     * facebook 分享多张图片
     * @param activity
     * @param facebookCallback
     * @param bitmaps
     */
    public void sharePhotos(Activity activity, StatusCallback facebookCallback, Bitmap... bitmaps) {
        this.facebookCallback = facebookCallback;
        // Without the Facebook app the method reports onError with a fixed message and creates no
        // SDK objects.
        if (isAppInstalled(activity, FACEBOOK_PACKAGE)) {
            if (callbackManager == null) {
                callbackManager = CallbackManager.Factory.create();
            }
            SharePhotoContent.Builder builder = new SharePhotoContent.Builder();
            // One SharePhoto per Bitmap, in argument order; with no bitmaps passed the content
            // holds no photos.
            for (int i=0; i<bitmaps.length; i++) {
                builder.addPhoto(new SharePhoto.Builder().setBitmap(bitmaps[i]).build());
            }
            if (shareDialog == null) {
                shareDialog = new ShareDialog(activity);
                shareDialog.registerCallback(callbackManager, shareCallback);
            }
            if (this.facebookCallback != null) {
                this.facebookCallback.onStart();
            }
            shareDialog.show(builder.build(), ShareDialog.Mode.AUTOMATIC);
        } else {
            if (this.facebookCallback != null) {
                this.facebookCallback.onError("FaceBook not installed");
            }
        }
    }

    /**
     * facebook 分享一张图片
     * @param activity
     * @param imgUrl
     * @param facebookCallback
     */
    public void sharePhoto(Activity activity, Uri imgUrl, StatusCallback facebookCallback) {
        this.facebookCallback = facebookCallback;
        if (isAppInstalled(activity, FACEBOOK_PACKAGE)) {
            if (callbackManager == null) {
                callbackManager = CallbackManager.Factory.create();
            }
            SharePhotoContent.Builder builder = new SharePhotoContent.Builder();
            // The Uri is passed as the photo's image URL; no Bitmap is loaded here.
            builder.addPhoto(new SharePhoto.Builder().setImageUrl(imgUrl).build());
            if (shareDialog == null) {
                shareDialog = new ShareDialog(activity);
                shareDialog.registerCallback(callbackManager, shareCallback);
            }
            if (this.facebookCallback != null) {
                this.facebookCallback.onStart();
            }
            shareDialog.show(builder.build(), ShareDialog.Mode.AUTOMATIC);
        } else {
            if (this.facebookCallback != null) {
                this.facebookCallback.onError("FaceBook not installed");
            }
        }
    }

    /**
     * facebook 分享视频
     * @param url
     * @param facebookCallback
     */
    public void shareVideo(Activity activity, String url, StatusCallback facebookCallback) {
        this.facebookCallback = facebookCallback;
        if (isAppInstalled(activity, FACEBOOK_PACKAGE)) {
            if (callbackManager == null) {
                callbackManager = CallbackManager.Factory.create();
            }
            // The string is parsed into a Uri and set as the video's local URL.
            ShareVideo shareVideo = new ShareVideo.Builder().setLocalUrl(Uri.parse(url)).build();
            ShareVideoContent shareVideoContent = new ShareVideoContent.Builder().setVideo(shareVideo).build();
            if (shareDialog == null) {
                shareDialog = new ShareDialog(activity);
                shareDialog.registerCallback(callbackManager, shareCallback);
            }
            if (this.facebookCallback != null) {
                this.facebookCallback.onStart();
            }
            shareDialog.show(shareVideoContent, ShareDialog.Mode.AUTOMATIC);
        } else {
            if (this.facebookCallback != null) {
                this.facebookCallback.onError("FaceBook not installed");
            }
        }
    }

    /**
     * With no manager yet (no Facebook share made so far) the result is simply ignored.
     */
    private void handleFacebookResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 登录twitter 分享文字
     * @param activity
     */
    public void shareTwitter(Activity activity, String msg, URL link, File img, StatusCallback twitterCallback) {
        this.twitterCallback = twitterCallback;
        // The install check applies only when an image is attached; text and link shares go ahead
        // without the Twitter app.
        if (img != null && !isAppInstalled(activity, TWITTER_PACKAGE)) {
            if (this.twitterCallback != null) {
                this.twitterCallback.onError("Twitter not installed");
            }
            return;
        }
        if (twitterAuthClient == null) {
            twitterAuthClient = new TwitterAuthClient();
        }
        // Authorization is started and the composer is built straight away without waiting for
        // TwitterAuthCallback, which later reports onFinish, onSuccess or onError.
        twitterAuthClient.authorize(activity, new TwitterAuthCallback(ShareHelper.this));
        TweetComposer.Builder builder = new TweetComposer.Builder(activity);
        if (msg != null) {
            builder.text(msg);
        }
        if (link != null) {
            builder.url(link);
        }
        if (img != null) {
            builder.image(Uri.fromFile(img));
        }
        if (this.twitterCallback != null) {
            this.twitterCallback.onStart();
        }
        builder.show();
    }

    /**
     * 登录twitter 分享图片
     * @param activity
     * @param img
     * @param twitterCallback
     */
    public void shareBitmapToTwitter(Activity activity, Bitmap img, StatusCallback twitterCallback) {
        this.twitterCallback = twitterCallback;
        if (!isAppInstalled(activity, TWITTER_PACKAGE)) {
            if (this.twitterCallback != null) {
                this.twitterCallback.onError("Twitter not installed");
            }
            return;
        }
        // Fixed path under the external storage root; an existing file is deleted first so the new
        // PNG replaces it.
        File savePath = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + IMAGE_FILE_NAME);
        if (savePath.exists()) {
            savePath.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(savePath);
            // PNG is lossless, so the quality value 90 does not change the output.
            img.compress(Bitmap.CompressFormat.PNG, 90, fos);
            // If the file is still missing after writing, onError reports it and no composer is
            // shown.
            if (savePath.exists()) {
                if (twitterAuthClient == null) {
                    twitterAuthClient = new TwitterAuthClient();
                }
                // TwitterPhotoAuthCallback deletes the saved PNG once authorization ends, whether
                // it succeeds or fails.
                twitterAuthClient.authorize(activity, new TwitterPhotoAuthCallback(ShareHelper.this));
                TweetComposer.Builder builder = new TweetComposer.Builder(activity);
                builder.image(Uri.fromFile(savePath));
                if (this.twitterCallback != null) {
                    this.twitterCallback.onStart();
                }
                builder.show();
            } else {
                if (this.twitterCallback != null) {
                    this.twitterCallback.onError("File does not exist");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An exception from opening the stream, compressing or showing the composer is
            // reported as onError with the exception text.
            if (this.twitterCallback != null) {
                this.twitterCallback.onError(e.toString());
            }
        } finally {
            // The stream is flushed and closed on every path; a failure while closing is only
            // printed.
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * With no Twitter client yet the result is dropped, as in the Facebook handler.
     */
    private void handleTwitterResult(int requestCode, int resultCode, Intent data) {
        if (twitterAuthClient != null) {
            twitterAuthClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * After both fields are null, the callback classes skip any result that arrives later.
     */
    public void clear() {
        if (facebookCallback != null) {
            facebookCallback = null;
        }
        if (twitterCallback != null) {
            twitterCallback = null;
        }
    }

    /**
     * The host Activity must call this from its own onActivityResult; every result goes to the
     * Facebook handler first and then to the Twitter handler.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        handleFacebookResult(requestCode, resultCode, data);
        handleTwitterResult(requestCode, resultCode, data);
    }

    /**
     * Returns true when the PackageManager resolves the package and false on
     * NameNotFoundException; the GET_UNINSTALLED_PACKAGES flag also lets removed packages whose
     * data was kept count as found.
     */
    public boolean isAppInstalled(Context context, String packageName) {
        boolean installed = false;
        try {
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            // not installed
        }
        return installed;
    }

}
