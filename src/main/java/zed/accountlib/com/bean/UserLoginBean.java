/*
 * A mutable request-parameter holder for login. It holds credentials (phone, password, areaCode,
 * country), device and location details, tokens, and the open-prefixed profile fields. It performs
 * no validation, and each getter simply returns whatever was last set.
 */
package zed.accountlib.com.bean;

/**
 * 登录请求参数
 */
public class UserLoginBean {

    private String phone;
    /**
     * Kept exactly as set, with no hashing or trimming here.
     */
    private String password;
    /**
     * Defaults to 0 when never set, so callers should always assign it.
     */
    private int loginType;
    private String loginSite;
    private String loginIp;
    /**
     * Kept as a String, the same type as AreaCodeBean's code and the value AccountManager stores.
     */
    private String areaCode;
    private String country;
    /**
     * lon and lat are primitive doubles, so unset coordinates read as 0.0 rather than null.
     */
    private double lon;
    private double lat;
    private String oid;
    /**
     * accessToken and refreshToken are both Strings and stay null until set.
     */
    private String accessToken;
    private String refreshToken;
    /**
     * The open-prefixed profile fields are all Strings, matching AccountBean's String profile
     * fields.
     */
    private String openName;
    private String openSex;
    private String openBir;
    private String openIcon;
    /**
     * Declared as a String, whereas AccountManager keeps systemType as an int, so callers convert
     * it when filling this field.
     */
    private String systemType;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getLoginSite() {
        return loginSite;
    }

    public void setLoginSite(String loginSite) {
        this.loginSite = loginSite;
    }

    public String getLoginIp() {
        return loginIp;
    }

    public void setLoginIp(String loginIp) {
        this.loginIp = loginIp;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getOpenName() {
        return openName;
    }

    public void setOpenName(String openName) {
        this.openName = openName;
    }

    public String getOpenSex() {
        return openSex;
    }

    public void setOpenSex(String openSex) {
        this.openSex = openSex;
    }

    public String getOpenBir() {
        return openBir;
    }

    public void setOpenBir(String openBir) {
        this.openBir = openBir;
    }

    public String getOpenIcon() {
        return openIcon;
    }

    public void setOpenIcon(String openIcon) {
        this.openIcon = openIcon;
    }

    public String getSystemType() {
        return systemType;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }
}
