/*
 * Builds share links for videos and opens the share board. shareShortUrl turns a file id into a
 * long URL, made of the configured base address plus an encrypted JSON query. It then shares a
 * cached short URL, or requests one and lets ShortUrlCallback share and cache the result. shareUrl
 * wraps a URL in ShareContent and goes through share to shareWithCallback, which fills the board
 * with installed messaging apps, SMS and two custom buttons handled by ShareBoardClickListener.
 * The board's ShareAction is kept so that later close calls can close it.
 */
package com.evsatix.player.player.util;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bfmovies.R;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.b.f;
import com.umeng.socialize.shareboard.D;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.player.presenter.ShortUrlPresenter;
import com.evsatix.player.utils.SharedPrefs;
import zed.accountlib.com.util.CryptoUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareHelper {

    /**
     * Created lazily on the first getInstance call and shared after that.
     */
    private static ShareHelper instance = null;
    /**
     * Short URLs keyed by their long URL; the map is static, so entries outlive a single share.
     */
    static Map<String, String> shortUrlCache = new HashMap<>();

    static public ShareHelper getInstance() {
        if (instance == null) {
            instance = new ShareHelper();
        }
        return instance;
    }

    /**
     * Result callback that ShareBoardClickListener attaches to platform shares.
     */
    UMShareListener listener;
    private ShareAction shareAction;

    public void share(Activity activity, ShareContent shareContent){
        shareWithCallback(activity,shareContent,null);
    }

    /**
     * Calls onShareEnd before the board is built and onShareStart after it. ShareProgressCallback
     * shows a loading view on the first call and dismisses it on the second.
     */
    public void shareWithCallback(Activity activity, ShareContent shareContent, ShareCallback callback) {
        if(callback!=null){
            callback.onShareEnd();
        }
        List<f> dataList = new ArrayList<>();
        synchronized (this) {
            // WhatsApp and Line are listed only when their packages are installed; SMS is always
            // listed.
            boolean isInstalledWhatsApp = PlayerApplication.isPackageInstalled(activity, "com.whatsapp");
            boolean isInstalledLine = PlayerApplication.isPackageInstalled(activity, "jp.naver.line.android");
            PlayerApplication.isPackageInstalled(activity, "com.facebook.orca");
            PlayerApplication.isPackageInstalled(activity, "com.facebook.katana");
            if(isInstalledWhatsApp){
                dataList.add(f.WHATSAPP);
            }
            if(isInstalledLine){
                dataList.add(f.LINE);
            }
        }
        dataList.add(f.SMS);
        f[] dataArray = dataList.toArray(new f[dataList.size()]);
        // The two custom buttons carry the keys that ShareBoardClickListener checks for.
        shareAction = new ShareAction(activity).setDisplayList(dataArray)
                .addButton("umeng_sharebutton_copyurl", "umeng_sharebutton_copyurl",
                        "umeng_socialize_copyurl", "umeng_socialize_copyurl")
                .addButton("umeng_socialize_text_more_key1", "more", "umeng_socialize_more", "umeng_socialize_more")
                .setShareboardclickCallback(new ShareBoardClickListener(this,activity,shareContent));
        if(callback!=null){
            callback.onShareStart();
        }
        // The board's title and cancel button text come from string resources.
        D config = new D();
        config.a(activity.getResources().getString(R.string.umeng_shareboard_title)); // 标题
        config.b(activity.getResources().getString(R.string.umeng_cancel_button_text));  // 取消按钮文字
        config.d(false);
        config.f(D.d);
        shareAction.open(config);
    }

    /**
     * Does nothing until a board has been opened; dismissShareBoard below behaves the same way.
     */
    public void closeShareBoard() {
        if(shareAction!=null){
            shareAction.close();
        }
    }

    public void dismissShareBoard() {
        if(shareAction!=null){
            shareAction.close();
        }
    }

    /**
     * The second argument goes into the JSON as fileId, together with the package name and the
     * channel. The JSON text is encrypted and appended after a question mark, giving
     * base?encrypted.
     */
    public String buildShareUrl(String shared_video_url, String currentShareUrl) {
        JSONObject object = new JSONObject();
        object.put("fileId", currentShareUrl);
        object.put("packageName",AppHelper.getContext().getPackageName());
        object.put("channelType",AnalyticsConfig.getChannel(AppHelper.getContext()));
        String currentShareUrl2 = shared_video_url + "?" + CryptoUtils.encryptValue(object.toString());
        return currentShareUrl2;
    }

    /**
     * onShareEnd is called first, before any lookup. On a cache hit onShareStart follows right
     * away; on a miss ShortUrlCallback calls it when the request ends.
     */
    public void shareShortUrl(Activity activity, String str, ShareCallback callback) {
        if(callback!=null){
            callback.onShareEnd();
        }
        String shared_video_url = SharedPrefs.getString(activity.getApplicationContext(),"config","shared_video_url");
        String currentShareUrl2 = buildShareUrl(shared_video_url, str);

        String s = shortUrlCache.get(currentShareUrl2);
        //如果有缓存
        if(!TextUtils.isEmpty(s)){
            if(callback!=null){
                callback.onShareStart();
            }
            shareUrl(activity,s);
        }else {
            // The long URL serves both as the cache key and as the fallback shared when no short
            // URL comes back.
            requestShortUrl(currentShareUrl2,new ShortUrlCallback(this,callback,activity,currentShareUrl2,currentShareUrl2));
            return;
        }
    }

    /**
     * The title comes from a string resource and the text is empty; only the URL varies.
     */
    void shareUrl(Activity activity, String s) {
        ShareContent shareContent = new ShareContent();
        shareContent.mTitle = AppHelper.getContext().getString(R.string.hot_user_more_shared);
        shareContent.mText = "";
        shareContent.mTargetUrl = s;
        share(activity,shareContent);
    }

    /**
     * Delegates to ShortUrlPresenter, which reports to the given subscriber.
     */
    public void requestShortUrl(String longUrl,ResultSubscriber subscriber) {
        ShortUrlPresenter presenter = new ShortUrlPresenter();
        presenter.onShortUrlResult(longUrl,subscriber);
    }

    /**
     * Share result listener that holds the activity weakly. A cancel always shows a toast naming
     * the platform. An error shows one only for platforms outside the listed set.
     */
    private static class ShareListener implements UMShareListener {
        private WeakReference<Activity> activityRef;

        private ShareListener(Activity activity) {
            this.activityRef = new WeakReference(activity);
        }

        @Override
        public void onResult(f platform) {
            if (platform != f.MORE && platform != f.SMS && platform != f.EMAIL && platform != f.FLICKR && platform != f.FOURSQUARE && platform != f.TUMBLR && platform != f.POCKET && platform != f.PINTEREST && platform != f.LINKEDIN && platform != f.INSTAGRAM && platform != f.GOOGLEPLUS && platform != f.YNOTE && platform != f.EVERNOTE) {
            }
        }

        @Override
        public void onError(f platform, Throwable t) {
            if (platform != f.MORE && platform != f.SMS && platform != f.EMAIL && platform != f.FLICKR && platform != f.FOURSQUARE && platform != f.TUMBLR && platform != f.POCKET && platform != f.PINTEREST && platform != f.LINKEDIN && platform != f.INSTAGRAM && platform != f.GOOGLEPLUS && platform != f.YNOTE && platform != f.EVERNOTE) {
                Toast.makeText(this.activityRef.get(), platform + ((Activity) this.activityRef.get()).getResources().getString(R.string.third_share_fail), Toast.LENGTH_SHORT).show();
                if (t != null) {
                    com.umeng.socialize.utils.e.c("throw", "throw:" + t.getMessage());
                }
            }

        }

        @Override
        public void onCancel(f platform) {
            Toast.makeText(this.activityRef.get(), platform + ((Activity) this.activityRef.get()).getResources().getString(R.string.third_share_cancel), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hooks around opening the board; the sharing code calls onShareEnd before onShareStart.
     */
    public interface ShareCallback {
        void onShareStart();

        void onShareEnd();
    }
}
