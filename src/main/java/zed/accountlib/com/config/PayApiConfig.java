package zed.accountlib.com.config;

/**
 * 支付API配置 / Payment API Configuration
 */
public class PayApiConfig {

    /**
     * 设置接口基础地址
     *
     * @param baseUrl 接口基础地址，如 "http://192.168.1.1:9000/"
     */
    public static void setBaseUrl(String baseUrl) {
        PayApiConfig.baseUrl = baseUrl;
    }

    /**
     * 基础 URL - 使用默认值，可通过 setBaseUrl 动态修改
     */
    public static String baseUrl = "http://dev.example:9000/";

    /**
     * 分组列表
     */
    public static final String GROUP_LIST_PATH = "pay/groupList.action";

    /**
     * 充值 - 执行充值操作
     */
    public static final String RECHARGE_PATH = "pay/recharge.action";
}
