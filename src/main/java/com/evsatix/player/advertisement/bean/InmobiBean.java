/*
 * Keeps one shared set of ad request parameters for the in-stream ad slot and turns them into a
 * query map. Callers fill fields through setters on the instance from getInstance, then call
 * toQueryMap, which URL-encodes each value and leaves out unset ones. Because the one instance is
 * shared, a value set by any caller stays for every later request. The user agent is filled lazily
 * by getUa, not by toQueryMap.
 */
package com.evsatix.player.advertisement.bean;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.webkit.WebView;

import com.bfmovies.R;
import com.evsatix.player.common.AppHelper;

import java.net.URLEncoder;
import java.util.Map;

public class InmobiBean {

    //广告位ID
    private String plid = AppHelper.getContext().getResources().getString(R.string.ad_instream);

    //用户设备IP
    private String ip;

    //用户代理
    private String ua;

    private String gpid;

    private String o1;

    //限制广告追踪
    private int lmt = 0;

    //视频宽度
    private int w = 1024;

    //视频高度
    private int h = 768;

    //支持的协议
    private int protocols = 3;

    //经纬度
    private String loc;

    //性别
    private String gender;

    //年龄
    private int age;

    /**
     * toQueryMap includes neither this field nor xDeviceUserAgent; both are only read back through
     * their getters.
     */
    private String xForwardedFor;

    private String xDeviceUserAgent;

    //应用的名称
    private String name = "sample app";

    //应用的版本号。
    private String appver = "1.0";

    //应用商店URL。
    private String storeurl = "https://play.google.com/store/apps/details?id=com.example.app&hl=in-rID";

    //应用域名
    private String domain = "http://www.app.example";

    //应用包名
    private String bundle = "com.example.app";

    //Child Directed
    private String coppa;

    //Traffic Protection
    private String tp;

    //Traffic Protection Value
    private String tpv;

    //视频播放器启动方向
    private int orientation = 3;


    /**
     * Field initializers run here, so the plid resource lookup needs AppHelper's context to be
     * ready before the first getInstance call.
     */
    private InmobiBean() {
    }

    /**
     * The JVM initializes Holder on first use of INSTANCE, so the single instance is made lazily
     * and only once, without explicit locking.
     */
    private static final class Holder {
        private static final InmobiBean INSTANCE = new InmobiBean();
    }

    public static InmobiBean getInstance() {
        return Holder.INSTANCE;
    }

    public String getxDeviceUserAgent() {
        return xDeviceUserAgent;
    }

    public void setxDeviceUserAgent(String xDeviceUserAgent) {
        this.xDeviceUserAgent = xDeviceUserAgent;
    }

    public String getxForwardedFor() {
        return xForwardedFor;
    }

    public void setxForwardedFor(String xForwardedFor) {
        this.xForwardedFor = xForwardedFor;
    }

    public void setPlid(String plid) {
        this.plid = plid;
    }

    /**
     * Null or empty input is ignored, so an earlier address stays instead of being cleared.
     */
    public void setIp(String ip) {
        if (!TextUtils.isEmpty(ip)) {
            this.ip = ip;
        }
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public void setGpid(String gpid) {
        this.gpid = gpid;
    }

    public void setO1(String o1) {
        this.o1 = o1;
    }

    public void setLmt(int lmt) {
        this.lmt = lmt;
    }

    public void setW(int w) {
        this.w = w;
    }

    public void setH(int h) {
        this.h = h;
    }

    public void setProtocols(int protocols) {
        this.protocols = protocols;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public void setStoreurl(String storeurl) {
        this.storeurl = storeurl;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setBundle(String bundle) {
        this.bundle = bundle;
    }

    public void setCoppa(String coppa) {
        this.coppa = coppa;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public void setTpv(String tpv) {
        this.tpv = tpv;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Strings are sent only when non-empty, and w, h, protocols and age only when positive. With
     * nothing set, the map holds plid if its resource is non-empty, lmt 0, w 1024, h 768,
     * protocols 3, name as sample+app, appver 1.0, the encoded storeurl, domain and bundle, and
     * orientation 3.
     */
    public Map<String, String> toQueryMap() {
        Map<String, String> query = new ArrayMap<>();
        if (!TextUtils.isEmpty(plid)) {
            // Values are percent-encoded here while the constant keys stay as written.
            query.put(PLID, URLEncoder.encode(plid));
        }
        if (!TextUtils.isEmpty(ip)) {
            query.put(IP, URLEncoder.encode(ip));
        }
        // Reads the field directly, so ua is absent unless setUa or getUa has filled it first.
        if (!TextUtils.isEmpty(ua)) {
            query.put(UA, URLEncoder.encode(ua));
        }
        if (!TextUtils.isEmpty(gpid)) {
            query.put(GPID, URLEncoder.encode(gpid));
        }
        if (!TextUtils.isEmpty(o1)) {
            query.put(O1, URLEncoder.encode(o1));
        }
        // lmt is sent even at its default 0, as the string "0".
        query.put(LMT, URLEncoder.encode(lmt + ""));
        if (w > 0) {
            query.put(W, URLEncoder.encode(w + ""));
        }
        if (h > 0) {
            query.put(H, URLEncoder.encode(h + ""));
        }
        if (protocols > 0) {
            query.put(PROTOCOLS, URLEncoder.encode(protocols + ""));
        }
        if (!TextUtils.isEmpty(loc)) {
            query.put(LOC, URLEncoder.encode(loc));
        }
        if (!TextUtils.isEmpty(gender)) {
            query.put(GENDER, URLEncoder.encode(gender));
        }
        // The default age of 0 is left out, so a zero or negative age is never sent.
        if (age > 0) {
            query.put(AGE, URLEncoder.encode(age + ""));
        }
        if (!TextUtils.isEmpty(name)) {
            query.put(NAME, URLEncoder.encode(name));
        }
        if (!TextUtils.isEmpty(appver)) {
            query.put(APPVER, URLEncoder.encode(appver));
        }
        if (!TextUtils.isEmpty(storeurl)) {
            query.put(STOREURL, URLEncoder.encode(storeurl));
        }
        if (!TextUtils.isEmpty(domain)) {
            query.put(DOMAIN, URLEncoder.encode(domain));
        }
        if (!TextUtils.isEmpty(bundle)) {
            query.put(BUNDLE, URLEncoder.encode(bundle));
        }
        if (!TextUtils.isEmpty(coppa)) {
            query.put(COPPA, URLEncoder.encode(coppa));
        }
        if (!TextUtils.isEmpty(tp)) {
            query.put(TP, URLEncoder.encode(tp));
        }
        if (!TextUtils.isEmpty(tpv)) {
            query.put(TPV, URLEncoder.encode(tpv));
        }
        // orientation is sent without a check, so a 0 or negative value set by a caller still
        // appears.
        query.put(ORIENTATION, URLEncoder.encode(orientation + ""));
        return query;
    }

    public String getIp() {
        return ip;
    }

    /**
     * When ua is empty, this builds a WebView with the app context and caches its default user
     * agent. A blank result leaves ua unchanged, so the next call tries again.
     */
    public String getUa() {
        if (TextUtils.isEmpty(ua)) {
            WebView webview;
            webview = new WebView(AppHelper.getContext());
            String dependUa = webview.getSettings().getUserAgentString();
            if (!TextUtils.isEmpty(dependUa)) {
                ua = dependUa;
            }
        }
        return ua;
    }

    /**
     * Query keys used by toQueryMap; the last two are not among them.
     */
    public static final String PLID = "plid";
    public static final String IP = "ip";
    public static final String UA = "ua";
    public static final String GPID = "gpid";
    public static final String O1 = "o1";
    public static final String LMT = "lmt";
    public static final String W = "w";
    public static final String H = "h";
    public static final String PROTOCOLS = "protocols";
    public static final String LOC = "loc";
    public static final String GENDER = "gender";
    public static final String AGE = "age";
    public static final String NAME = "name";
    public static final String APPVER = "appver";
    public static final String STOREURL = "storeurl";
    public static final String DOMAIN = "domain";
    public static final String BUNDLE = "bundle";
    public static final String COPPA = "coppa";
    public static final String TP = "tp";
    public static final String TPV = "tpv";
    public static final String ORIENTATION = "orientation";
    public static final String XDEVICEUSERAGENT = "x-device-user-agent";
    public static final String XFORWARDEDFOR = "x-forwarded-for";
}
