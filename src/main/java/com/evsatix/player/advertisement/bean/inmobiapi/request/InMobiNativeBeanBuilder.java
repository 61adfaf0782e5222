/*
 * Collects the values for one ad request as protected fields through chained setters. build then
 * hands the whole builder to the InMobiNativeBean constructor. Each setter only stores its
 * argument and returns the same instance, so calls can come in any order and a repeated call
 * overwrites the earlier value. Because the fields are protected, classes in this package and
 * subclasses can read them directly.
 */
package com.evsatix.player.advertisement.bean.inmobiapi.request;

/**
 * The builder holds mutable state with no synchronization, so setters called on one instance from
 * several threads can interleave.
 */
public class InMobiNativeBeanBuilder {

    /**
     * Fields a caller never sets keep Java defaults: null for strings, 0 for ints, and 0.0 for lat
     * and lon. Only age has its own starting value.
     */
    protected String id;

    protected String bundle;

    protected String gpid;

    protected String iem;

    protected String o1;

    protected String um5;

    protected String ua;

    protected String ip;

    /**
     * lat and lon are primitive doubles, so a location that was never set reads as 0.0, 0.0 rather
     * than as absent.
     */
    protected double lat;

    protected double lon;
    //准确度
    protected int accu;
    //年龄，出生年（4 位数）
    protected int yob;
    //性别的代码男性 - M 女性 - F 其他 - O（运营类型：应用程序）。
    protected String gender;
    //类型：1、GPS/位置服务 2、IP 地址 3、用户提供（例如注册数据）
    protected int type;
    //城市
    protected String city;
    //国家
    protected String country;
    //0：未知 1：以太网 2：WIFI 3：移动，单位未知 4：2G 移动数据 5：3G 移动数据 6：4G 移动数据 例如：4
    protected int connectiontype;
    //移动运营商名称
    protected String carrier;
    //应用的语言，采用 IETF BCP 47 计算机编码的格式 例如：en-US、zh-cn
    protected String locale;
    //方向
    protected int orientation;
    //归因链接参考标签的唯一标识
    protected String reftag;
    //广告 位类型：1001 原生 1002 Banner
    protected int adType;
    /**
     * h and w are stored as given with no range check, and stay 0 if never set.
     */
    protected int h;
    protected int w;

    /**
     * This starts at 0 here, while ImpExt's own ads field starts at 1.
     */
    protected int ads;
    //归因提供商:INMOBI, IFWD, ADJUST等
    protected String trackertype;
    //关键词
    protected String keywords;

    /**
     * This is the only builder field with a non-zero starting value: age reads 25 unless age(int)
     * is called.
     */
    protected int age = 25;

    /**
     * Every setter below follows this pattern: assign the value, then return this. A chain such as
     * new InMobiNativeBeanBuilder().id(...).bundle(...).build() therefore reads as one expression.
     */
    public InMobiNativeBeanBuilder id(String id) {
        this.id = id;
        return this;
    }

    public InMobiNativeBeanBuilder bundle(String bundle) {
        this.bundle = bundle;
        return this;
    }

    public InMobiNativeBeanBuilder gpid(String gpid) {
        this.gpid = gpid;
        return this;
    }

    public InMobiNativeBeanBuilder iem(String iem) {
        this.iem = iem;
        return this;
    }

    public InMobiNativeBeanBuilder o1(String o1) {
        this.o1 = o1;
        return this;
    }

    public InMobiNativeBeanBuilder um5(String um5) {
        this.um5 = um5;
        return this;
    }

    public InMobiNativeBeanBuilder ua(String ua) {
        this.ua = ua;
        return this;
    }

    public InMobiNativeBeanBuilder ip(String ip) {
        this.ip = ip;
        return this;
    }

    public InMobiNativeBeanBuilder lat(double lat) {
        this.lat = lat;
        return this;
    }

    public InMobiNativeBeanBuilder lon(double lon) {
        this.lon = lon;
        return this;
    }

    public InMobiNativeBeanBuilder accu(int accu) {
        this.accu = accu;
        return this;
    }

    public InMobiNativeBeanBuilder yob(int yob) {
        this.yob = yob;
        return this;
    }

    /**
     * The value is stored exactly as passed, with no case change or check against the listed
     * codes.
     */
    public InMobiNativeBeanBuilder gender(String gender) {
        this.gender = gender;
        return this;
    }

    public InMobiNativeBeanBuilder type(int type) {
        this.type = type;
        return this;
    }

    public InMobiNativeBeanBuilder city(String city) {
        this.city = city;
        return this;
    }

    public InMobiNativeBeanBuilder country(String country) {
        this.country = country;
        return this;
    }

    public InMobiNativeBeanBuilder connectiontype(int connectiontype) {
        this.connectiontype = connectiontype;
        return this;
    }

    public InMobiNativeBeanBuilder carrier(String carrier) {
        this.carrier = carrier;
        return this;
    }

    public InMobiNativeBeanBuilder locale(String locale) {
        this.locale = locale;
        return this;
    }

    public InMobiNativeBeanBuilder orientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public InMobiNativeBeanBuilder reftag(String reftag) {
        this.reftag = reftag;
        return this;
    }

    public InMobiNativeBeanBuilder adType(int adType) {
        this.adType = adType;
        return this;
    }

    public InMobiNativeBeanBuilder h(int h) {
        this.h = h;
        return this;
    }

    public InMobiNativeBeanBuilder w(int w) {
        this.w = w;
        return this;
    }

    public InMobiNativeBeanBuilder ads(int ads) {
        this.ads = ads;
        return this;
    }

    public InMobiNativeBeanBuilder trackertype(String trackertype) {
        this.trackertype = trackertype;
        return this;
    }

    public InMobiNativeBeanBuilder keywords(String keywords) {
        this.keywords = keywords;
        return this;
    }

    public InMobiNativeBeanBuilder age(int age) {
        this.age = age;
        return this;
    }

    /**
     * Each call constructs a new InMobiNativeBean from this same builder. Building twice with
     * setter calls in between passes a builder holding the later values to the second bean.
     */
    public InMobiNativeBean build() {
        return new InMobiNativeBean(this);
    }
}
