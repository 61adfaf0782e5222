/*
 * Turns a flat set of ad-request values, copied from a builder, into the nested InMobiNativeApi
 * request object. build() checks each field in a fixed order and acts only on a field that counts
 * as set: a non-empty string, a positive number, or a nonzero coordinate. For such a field it
 * fetches or creates the matching section (App, Device with its geo and ext, User with its ext, or
 * Imp with its ext) and writes the value into it. A section created for one field is reused by
 * later fields of the same section, so their values collect in one instance. The ad type is
 * applied last and adds either a native or a banner part to the impression.
 */
package com.evsatix.player.advertisement.bean.inmobiapi.request;

import android.text.TextUtils;

public class InMobiNativeBean {
    /**
     * These two codes are compared against adType in build(); any other adType value gives the
     * impression neither a native nor a banner part.
     */
    public static final int AB_TYPE_NATIVE = 1001;
    public static final int AB_TYPE_BANNER = 1002;
    //广告请求id
    private String id;
    //广告位包名、媒体将在其中显示广告的 bundle 的名称（从公共市场复制）。例如：com.comp1.xrayapp
    private String bundle;
    //设备广告标识符（GAID 和/或 AMAID）（运营类型：应用程序）
    private String gpid;
    //是 SHA-1 哈希格式的国际移动设备标识 (IMEI) 或 ESN（uriencoded）（运营类型：应用程序）。
    private String iem;
    //Android手机 SHA1 格式的 UDID（统一设备标识符）（运营类型：应用程序）
    private String o1;
    //Android ID
    private String um5;
    //用户代理
    private String ua;
    //IP 地址
    private String ip;
    //如果应用已知，则为纬度值（运营类型：应用程序）。
    private double lat;
    //如果应用已知，则为经度值（运营类型：应用程序）
    private double lon;
    //准确度
    private int accu;
    //年龄，出生年（4 位数）
    private int yob;
    //性别的代码男性 - M 女性 - F 其他 - O（运营类型：应用程序）。
    private String gender;
    //类型：1、GPS/位置服务 2、IP 地址 3、用户提供（例如注册数据）
    private int type;
    //城市
    private String city;
    //国家
    private String country;
    //0：未知 1：以太网 2：WIFI 3：移动，单位未知 4：2G 移动数据 5：3G 移动数据 6：4G 移动数据 例如：4
    private int connectiontype;
    //移动运营商名称（运营类型：App）。
    private String carrier;
    //设备的语言，采用 IETF BCP 47 计算机编码的格式 例如：en-US、zh-cn
    private String locale;
    //方向
    private int orientation;
    //归因链接参考标签的唯一标识
    private String reftag;
    //广告 位类型：1001 原生 1002 Banner
    private int adType;
    //Banner 类型时候传递
    private int w;
    /**
     * Copied into the Banner only when adType is AB_TYPE_BANNER, together with w, and then without
     * any positivity check.
     */
    private int h;
    //双方用于交换广告类型元数据的约束 例如：1
    private int ads;
    //归因提供商:INMOBI, IFWD, ADJUST等
    private String trackertype;
    //关键词
    private String keywords;
    //年龄
    private int age = 25;

    /**
     * Unused by the builder path; instances are made through the builder constructor below.
     */
    private InMobiNativeBean() {
    }

    /**
     * Copies every field from the builder one to one, so the initializer of 25 on age is replaced
     * by the builder's value; an age of 0 from the builder leaves the user ext unset in build().
     */
    public InMobiNativeBean(InMobiNativeBeanBuilder builder) {
        id = builder.id;
        bundle = builder.bundle;
        gpid = builder.gpid;
        iem = builder.iem;
        o1 = builder.o1;
        um5 = builder.um5;
        ua = builder.ua;
        ip = builder.ip;
        lat = builder.lat;
        lon = builder.lon;
        accu = builder.accu;
        yob = builder.yob;
        gender = builder.gender;
        type = builder.type;
        city = builder.city;
        country = builder.country;
        connectiontype = builder.connectiontype;
        carrier = builder.carrier;
        locale = builder.locale;
        orientation = builder.orientation;
        reftag = builder.reftag;
        adType = builder.adType;
        w = builder.w;
        h = builder.h;
        ads = builder.ads;
        trackertype = builder.trackertype;
        keywords = builder.keywords;
        age = builder.age;
    }

    /**
     * Each call starts from a new InMobiNativeApi and only reads this bean's fields, so repeated
     * calls give separate request objects built from the same values.
     */
    public InMobiNativeApi build() {
        InMobiNativeApi inMobiNativeApi = new InMobiNativeApi();
        // TextUtils.isEmpty is true for both null and "", so either one skips the App id.
        if (!TextUtils.isEmpty(id)) {
            // The get-or-create step lets any of id, bundle or reftag be the first to create the
            // App; the set call afterwards is what attaches a newly made App to the request.
            App app = inMobiNativeApi.getApp();
            if (app == null) {
                app = new App();
            }
            app.setId(id);
            inMobiNativeApi.setApp(app);
        }
        if (!TextUtils.isEmpty(bundle)) {
            App app = inMobiNativeApi.getApp();
            if (app == null) {
                app = new App();
            }
            app.setBundle(bundle);
            inMobiNativeApi.setApp(app);
        }
        // The reftag goes one level deeper, into the App's ext, which is created on demand just
        // like the App.
        if (!TextUtils.isEmpty(reftag)) {
            App app = inMobiNativeApi.getApp();
            if (app == null) {
                app = new App();
            }
            AppExt appExt = app.getAppExt();
            if (appExt == null) {
                appExt = new AppExt();
            }
            appExt.setReftag(reftag);
            app.setAppExt(appExt);
            inMobiNativeApi.setApp(app);
        }
        // The Device fields from here through ip are plain strings on the Device itself; each
        // block reuses the Device made by whichever earlier block created it.
        if (!TextUtils.isEmpty(gpid)) {
            Device device = inMobiNativeApi.getDevice();
            if (device == null) {
                device = new Device();
            }
            device.setGpid(gpid);
            inMobiNativeApi.setDevice(device);
        }
        if (!TextUtils.isEmpty(iem)) {
            Device device = inMobiNativeApi.getDevice();
            if (device == null) {
                device = new Device();
            }
            device.setIem(iem);
            inMobiNativeApi.setDevice(device);
        }
        if (!TextUtils.isEmpty(o1)) {
            Device device = inMobiNativeApi.getDevice();
            if (device == null) {
                device = new Device();
            }
            device.setO1(o1);
            inMobiNativeApi.setDevice(device);
        }
        if (!TextUtils.isEmpty(um5)) {
            Device device = inMobiNativeApi.getDevice();
            if (device == null) {
                device = new Device();
            }
            device.setUm5(um5);
            inMobiNativeApi.setDevice(device);
        }
        if (!TextUtils.isEmpty(ua)) {
            Device device = inMobiNativeApi.getDevice();
            if (device == null) {
                device = new Device();
            }
            device.setUa(ua);
            inMobiNativeApi.setDevice(device);
        }
        if (!TextUtils.isEmpty(ip)) {
            Device device = inMobiNativeApi.getDevice();
            if (device == null) {
                device = new Device();
            }
            device.setIp(ip);
            inMobiNativeApi.setDevice(device);
        }
        // Compared against exactly 0, so a real latitude or longitude of 0.0 counts as absent;
        // e.g. lat 31.2 with lon 0 gives a geo holding only the latitude.
        if (lat != 0) {
            Device device = inMobiNativeApi.getDevice();
            if (device == null) {
                device = new Device();
            }
            DeviceGen geo = device.getGeo();
            if (geo == null) {
                geo = new DeviceGen();
            }
            geo.setLat(lat);
            device.setGeo(geo);
            inMobiNativeApi.setDevice(device);
        }
        if (lon != 0) {
            Device device = inMobiNativeApi.getDevice();
            if (device == null) {
                device = new Device();
            }
            DeviceGen geo = device.getGeo();
            if (geo == null) {
                geo = new DeviceGen();
            }
            geo.setLon(lon);
            device.setGeo(geo);
            inMobiNativeApi.setDevice(device);
        }
        // Only positive accuracy is written; 0 and negative values leave the geo unchanged, and if
        // nothing else sets it, no geo is created at all.
        if (accu > 0) {
            Device device = inMobiNativeApi.getDevice();
            if (device == null) {
                device = new Device();
            }
            DeviceGen geo = device.getGeo();
            if (geo == null) {
                geo = new DeviceGen();
            }
            geo.setAccu(accu);
            device.setGeo(geo);
            inMobiNativeApi.setDevice(device);
        }
        // A birth year such as 1990 is written to User; the default 0 skips it, and the User is
        // only created by the first user field that is set.
        if (yob > 0) {
            User user = inMobiNativeApi.getUser();
            if (user == null) {
                user = new User();
            }
            user.setYob(yob);
            inMobiNativeApi.setUser(user);
        }
        // The gender string is copied as given, with no check against the codes listed on the
        // field.
        if (!TextUtils.isEmpty(gender)) {
            User user = inMobiNativeApi.getUser();
            if (user == null) {
                user = new User();
            }
            user.setGender(gender);
            inMobiNativeApi.setUser(user);
        }
        // The location type lands in the same geo object as lat, lon and accu even though user
        // fields come in between, because each block fetches the existing geo before creating one.
        if (type > 0) {
            Device device = inMobiNativeApi.getDevice();
            if (device == null) {
                device = new Device();
            }
            DeviceGen geo = device.getGeo();
            if (geo == null) {
                geo = new DeviceGen();
            }
            geo.setType(type);
            device.setGeo(geo);
            inMobiNativeApi.setDevice(device);
        }
        // City and country follow the same geo get-or-create path, so all six geo fields end up
        // together in one DeviceGen.
        if (!TextUtils.isEmpty(city)) {
            Device device = inMobiNativeApi.getDevice();
            if (device == null) {
                device = new Device();
            }
            DeviceGen geo = device.getGeo();
            if (geo == null) {
                geo = new DeviceGen();
            }
            geo.setCity(city);
            device.setGeo(geo);
            inMobiNativeApi.setDevice(device);
        }
        if (!TextUtils.isEmpty(country)) {
            Device device = inMobiNativeApi.getDevice();
            if (device == null) {
                device = new Device();
            }
            DeviceGen geo = device.getGeo();
            if (geo == null) {
                geo = new DeviceGen();
            }
            geo.setCountry(country);
            device.setGeo(geo);
            inMobiNativeApi.setDevice(device);
        }

        // Only values above 0 are written, so the code 0, listed as unknown on the field, is never
        // set on the Device.
        if (connectiontype > 0) {
            Device device = inMobiNativeApi.getDevice();
            if (device == null) {
                device = new Device();
            }
            device.setConnectiontype(connectiontype);
            inMobiNativeApi.setDevice(device);
        }
        if (!TextUtils.isEmpty(carrier)) {
            Device device = inMobiNativeApi.getDevice();
            if (device == null) {
                device = new Device();
            }
            device.setCarrier(carrier);
            inMobiNativeApi.setDevice(device);
        }
        // Locale and orientation share one DeviceExt; whichever of the two is set first creates
        // it.
        if (!TextUtils.isEmpty(locale)) {
            Device device = inMobiNativeApi.getDevice();
            if (device == null) {
                device = new Device();
            }
            DeviceExt ext = device.getExt();
            if (ext == null) {
                ext = new DeviceExt();
            }
            ext.setLocale(locale);
            device.setExt(ext);
            inMobiNativeApi.setDevice(device);
        }
        // Orientation is written only when positive, so a value of 0 leaves the DeviceExt as it
        // was.
        if (orientation > 0) {
            Device device = inMobiNativeApi.getDevice();
            if (device == null) {
                device = new Device();
            }
            DeviceExt ext = device.getExt();
            if (ext == null) {
                ext = new DeviceExt();
            }
            ext.setOrientation(orientation);
            device.setExt(ext);
            inMobiNativeApi.setDevice(device);
        }
        // ads goes into the impression's ext, while trackertype below is set on the Imp itself;
        // either may create the Imp.
        if (ads > 0) {
            Imp imp = inMobiNativeApi.getImp();
            if (imp == null) {
                imp = new Imp();
            }
            ImpExt ext = imp.getExt();
            if (ext == null) {
                ext = new ImpExt();
            }
            ext.setAds(ads);
            imp.setExt(ext);
            inMobiNativeApi.setImp(imp);
        }
        if (!TextUtils.isEmpty(trackertype)) {
            Imp imp = inMobiNativeApi.getImp();
            if (imp == null) {
                imp = new Imp();
            }
            imp.setTrackertype(trackertype);
            inMobiNativeApi.setImp(imp);
        }
        // Keywords join yob and gender on the same User instance.
        if (!TextUtils.isEmpty(keywords)) {
            User user = inMobiNativeApi.getUser();
            if (user == null) {
                user = new User();
            }
            user.setKeywords(keywords);
            inMobiNativeApi.setUser(user);
        }
        // Age sits in the User's ext; with the builder supplying a positive age, a User and
        // UserExt are created even when no other user field is set.
        if (age > 0) {
            User user = inMobiNativeApi.getUser();
            if (user == null) {
                user = new User();
            }
            UserExt userExt = user.getExt();
            if (userExt == null) {
                userExt = new UserExt();
            }
            userExt.setAge(age);
            user.setExt(userExt);
            inMobiNativeApi.setUser(user);
        }

        // Runs after ads and trackertype, so it reuses their Imp if one exists; otherwise it
        // creates the Imp here.
        if (adType == AB_TYPE_NATIVE) {
            Imp imp = inMobiNativeApi.getImp();
            if (imp == null) {
                imp = new Imp();
            }
            // The native part is a new ImpNative with no fields set and replaces any earlier
            // native value on the Imp.
            ImpNative impNative = new ImpNative();
            imp.setNative1(impNative);
            inMobiNativeApi.setImp(imp);
        } else if (adType == AB_TYPE_BANNER) {
            Imp imp = inMobiNativeApi.getImp();
            if (imp == null) {
                imp = new Imp();
            }
            Banner banner = new Banner();
            banner.setH(h);
            banner.setW(w);
            imp.setBanner(banner);
            inMobiNativeApi.setImp(imp);
        }


        // Sections whose fields were all unset are left as the new InMobiNativeApi had them.
        return inMobiNativeApi;
    }
}
