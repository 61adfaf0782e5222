/*
 * Takes a server Result from an Rx stream and, when its code is "1000", parses its JSON data into
 * the "config" preferences: ad count, two on/off switches and share URLs. onNext casts each item
 * to Result and passes it to handleAuditResult, and errors are only printed. A new ad count resets
 * the shown-times counter and the last-shown time. An "open_change" event is posted on the bus
 * only when both switches differ from their stored values.
 */
package com.evsatix.player;

import com.alibaba.fastjson.JSONObject;
import com.hwangjr.rxbus.RxBus;
import com.evsatix.common.util.PreferenceUtils;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.bean.EventChangeOpen;
import com.evsatix.player.bean.Result;
import com.evsatix.player.utils.SharedPrefs;

import rx.Subscriber;

class AuditConfigSubscriber extends Subscriber {
    final PlayerApplication application;

    AuditConfigSubscriber(PlayerApplication application) {
        this.application = application;
    }

    @Override
    public void onNext(Object result) {
        Result result1 = (Result) result;
        handleAuditResult(result1);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    public void handleAuditResult(Result result) {
        if (result.getCode().equals(String.valueOf(1000))) {
            JSONObject jsonObject = JSONObject.parseObject(result.getData());
            int wholeKey;

            String recommendMode;
            String auditFlag = jsonObject.getString("auditFlag");
            // wholeKey is 1 only when auditFlag equals "open" in any case, so "OPEN" gives 1 and a
            // missing flag gives 0.
            wholeKey = auditFlag != null && auditFlag.toLowerCase().equals("open") ? 1 : 0;

            recommendMode = jsonObject.getString("openMode");
            // showActivityKey follows the same rule for openMode "recommend"; empty or missing
            // gives 0.
            int showActivityKey = recommendMode != null && recommendMode.length() > 0 && recommendMode != null && recommendMode.toLowerCase().equals("recommend") ? 1 : 0;

            //处理广告次数跟弹窗开关
            int adCount = jsonObject.getIntValue("adCount");
            int localAdCount = PreferenceUtils.getIntOrDefault(application, "config", "ad_show_count", 1);
            // A negative adCount leaves local state alone; a changed count restarts the
            // shown-times counter at 0 and the clock from now.
            if (adCount >= 0 && localAdCount != adCount) {
                PreferenceUtils.putInt(application, "config", "ad_show_count", adCount);
                PreferenceUtils.putInt(application, "config", "ad_show_times", 0);
                SharedPrefs.putLong(application, "config", "last_ad_show_time", System.currentTimeMillis());
            }
            // Both keys must change to post the event: stored 0/0 with new 1/1 posts, but new 1/0
            // does not.
            if (SharedPrefs.getIntOrDefault(application,
                    "config", "whole_key", 0) != wholeKey && SharedPrefs.getIntOrDefault(application, "config", "show_activity_key", 0) != showActivityKey) {
                RxBus.get().post("open_change", new EventChangeOpen(true));
            }
            SharedPrefs.putInt(application, "config", "whole_key", wholeKey);
            SharedPrefs.putInt(application, "config", "show_activity_key", showActivityKey);

            //处理分享跳转地址
            String videoShareUrl = jsonObject.getString("videoShareUrl");
            // An empty or missing URL keeps the one stored before.
            if (StringUtils.isNotEmpty(videoShareUrl)) {
                SharedPrefs.putString(application, "config", "shared_video_url", videoShareUrl);
            }
            String appShareUrl = jsonObject.getString("appShareUrl");
            if (StringUtils.isNotEmpty(appShareUrl)) {
                SharedPrefs.putString(application.getApplicationContext(), "config", "shared_app_url", appShareUrl);
            }
        }
    }
}
