/*
 * Static holder for the account API's base address, its numeric response codes and its relative
 * endpoint paths. setBaseUrl replaces the mutable baseUrl field at run time. The codes and paths
 * are compile-time constants. The paths have no leading slash and the default baseUrl ends with
 * one, so joining them gives a single slash, as in base followed by account/login.action.
 */
package zed.accountlib.com.config;

/**
 * API配置 / API Configuration
 *
 * <p>集中管理与网络接口相关的配置，包括接口路径和响应码。
 *
 * <p>Centralized API-related configuration including endpoints and response codes.
 *
 */
public class ApiConfig {

    /**
     * 设置接口基础地址
     *
     * @param baseUrl 接口基础地址，如 "http://192.168.1.1:9000/"
     */
    public static void setBaseUrl(String baseUrl) {
        // Stores the value without checking it. The relative paths below rely on it ending with a
        // slash, as the default does.
        ApiConfig.baseUrl = baseUrl;
    }

    /**
     * 基础 URL - 可通过 setBaseUrl 动态修改
     */
    public static String baseUrl = "http://dev.example:9000/";

    // ================================================
    // 响应码
    // ================================================

    public static final int CODE_9999 = 9999;

    /**
     * Each code's name just repeats its value, so the constants add no meaning beyond the number.
     * Because they are static final ints, Java inlines them into calling code, so changing a value
     * requires recompiling every caller.
     */
    public static final int CODE_9997 = 9997;

    public static final int CODE_9998 = 9998;

    public static final int CODE_1000 = 1000;

    public static final int CODE_3001 = 3001;

    public static final int CODE_1001 = 1001;

    public static final int CODE_1002 = 1002;

    public static final int CODE_1003 = 1003;

    public static final int CODE_1004 = 1004;

    public static final int CODE_1020 = 1020;

    public static final int CODE_1021 = 1021;

    public static final int CODE_1022 = 1022;

    public static final int CODE_1023 = 1023;

    public static final int CODE_1024 = 1024;

    public static final int CODE_1025 = 1025;

    public static final int CODE_1041 = 1041;

    public static final int CODE_1042 = 1042;

    public static final int CODE_1043 = 1043;

    public static final int CODE_1044 = 1044;

    public static final int CODE_1111 = 1111;

    public static final int CODE_3002 = 3002;

    public static final int CODE_1080 = 1080;

    public static final int CODE_5001 = 5001;

    public static final int CODE_5002 = 5002;

    /**
     * This is the last response code. The codes are not in numeric order (CODE_3001 sits between
     * CODE_1000 and CODE_1001), so nothing should depend on where a code appears in the list.
     */
    public static final int CODE_5003 = 5003;

    // ================================================
    // 账号相关接口
    // ================================================

    /**
     * 检测手机号
     */
    public static final String CHECK_PHONE_PATH = "account/checkPhone.action";

    /**
     * 发送短信验证码
     */
    public static final String SEND_PHONE_CODE_PATH = "account/sendPhoneCode.action";

    /**
     * 注册
     */
    public static final String REGISTER_PATH = "account/register.action";

    /**
     * 登陆
     */
    public static final String LOGIN_PATH = "account/login.action";

    /**
     * 注册 游客账户
     */
    public static final String TOURIST_REGISTER_PATH = "account/touristRegister.action";

    /**
     * 重置密码
     */
    public static final String REG_FORGET_PWD_PATH = "account/regForgetPwd.action";

    /**
     * 补充完整账号信息
     */
    public static final String ACCOUNT_COMPLETE_PATH = "account/accountComplete.action";

    /**
     * 版本检测
     */
    public static final String SEARCH_VERSION_PATH = "version/searchVersion.action";

    /**
     * 查找用户
     */
    public static final String LOOK_ACCOUNT_PATH = "account/lookAccount.action";

}
