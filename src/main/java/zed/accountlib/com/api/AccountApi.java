package zed.accountlib.com.api;

import com.google.gson.JsonElement;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import zed.accountlib.com.basemvp.BaseNetWorkBean;
import zed.accountlib.com.bean.AccountBean;
import zed.accountlib.com.bean.LoginResponseBean;
import zed.accountlib.com.config.ApiConfig;
import zed.accountlib.com.config.PayApiConfig;

/**
 * 账户相关接口定义
 * 包括登录、注册、密码重置、账户查询、充值等功能
 */
public interface AccountApi {

    /**
     * 查询指定账户信息
     *
     * @param tuid 目标用户ID
     * @return 账户信息响应
     */
    @FormUrlEncoded
    @POST(ApiConfig.LOOK_ACCOUNT_PATH)
    Observable<BaseNetWorkBean<AccountBean>> lookAccount(@Field("tuid") String tuid);

    /**
     * 查询分组列表
     *
     * @return 分组列表响应
     */
    @POST(PayApiConfig.GROUP_LIST_PATH)
    Observable<BaseNetWorkBean<JsonElement>> getGroupList();

    /**
     * 校验手机号
     *
     * @param areaCode 国际区号
     * @param phone    手机号
     * @return 校验结果
     */
    @FormUrlEncoded
    @POST(ApiConfig.CHECK_PHONE_PATH)
    Observable<BaseNetWorkBean<JsonElement>> checkPhone(
            @Field("areaCode") String areaCode,
            @Field("phone") String phone);

    /**
     * 发送手机验证码
     *
     * @param phone    手机号
     * @param areaCode 国际区号
     * @param type     验证码类型
     * @return 发送结果
     */
    @FormUrlEncoded
    @POST(ApiConfig.SEND_PHONE_CODE_PATH)
    Observable<BaseNetWorkBean<JsonElement>> sendPhoneCode(
            @Field("phone") String phone,
            @Field("areaCode") String areaCode,
            @Field("type") int type);

    /**
     * 用户注册（手机号）
     *
     * @param phone     手机号
     * @param password  密码
     * @param phoneCode 验证码
     * @param country   国家
     * @param areaCode  国际区号
     * @return 注册结果
     */
    @FormUrlEncoded
    @POST(ApiConfig.REGISTER_PATH)
    Observable<BaseNetWorkBean<JsonElement>> register(
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("phoneCode") String phoneCode,
            @Field("country") String country,
            @Field("areaCode") String areaCode);

    /**
     * 用户登录
     *
     * @param phone        手机号
     * @param password     密码
     * @param loginType    登录类型
     * @param loginSite    登录站点
     * @param loginIp      登录IP
     * @param areaCode     国际区号
     * @param country      国家
     * @param lon          经度
     * @param lat          纬度
     * @param oid          OAuth ID
     * @param accessToken  AccessToken
     * @param refreshToken RefreshToken
     * @param openName     第三方昵称
     * @param openSex      第三方性别
     * @param openBir      第三方生日
     * @param openIcon     第三方头像
     * @param systemType   系统类型
     * @return 登录结果
     */
    @FormUrlEncoded
    @POST(ApiConfig.LOGIN_PATH)
    Observable<BaseNetWorkBean<LoginResponseBean>> login(
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("loginType") int loginType,
            @Field("loginSite") String loginSite,
            @Field("loginIp") String loginIp,
            @Field("areaCode") String areaCode,
            @Field("country") String country,
            @Field("lon") double lon,
            @Field("lat") double lat,
            @Field("oid") String oid,
            @Field("accessToken") String accessToken,
            @Field("refreshToken") String refreshToken,
            @Field("openName") String openName,
            @Field("openSex") String openSex,
            @Field("openBir") String openBir,
            @Field("openIcon") String openIcon,
            @Field("systemType") String systemType);

    /**
     * 充值
     *
     * @param data       充值数据
     * @param payAgent   支付渠道
     * @param systemType 系统类型
     * @return 充值结果
     */
    @FormUrlEncoded
    @POST(PayApiConfig.RECHARGE_PATH)
    Observable<BaseNetWorkBean<JsonElement>> recharge(
            @Field("data") String data,
            @Field("payAgent") String payAgent,
            @Field("systemType") String systemType);

    /**
     * 游客注册
     *
     * @return 登录结果
     */
    @POST(ApiConfig.TOURIST_REGISTER_PATH)
    Observable<BaseNetWorkBean<LoginResponseBean>> touristRegister();

    /**
     * 重置密码
     *
     * @param phone       手机号
     * @param areaCode    国际区号
     * @param phoneCode   验证码
     * @param passwordNew 新密码
     * @return 重置结果
     */
    @FormUrlEncoded
    @POST(ApiConfig.REG_FORGET_PWD_PATH)
    Observable<BaseNetWorkBean<JsonElement>> resetPassword(
            @Field("phone") String phone,
            @Field("areaCode") String areaCode,
            @Field("phoneCode") String phoneCode,
            @Field("passwordNew") String passwordNew);

    /**
     * 版本检测
     *
     * @param systemType 系统类型
     * @param appType    应用类型
     * @return 版本信息
     */
    @FormUrlEncoded
    @POST(ApiConfig.SEARCH_VERSION_PATH)
    Observable<BaseNetWorkBean<JsonElement>> searchVersion(
            @Field("systemType") String systemType,
            @Field("appType") String appType);

    /**
     * 完善账户信息
     *
     * @param nickName 昵称
     * @param sex      性别
     * @param birthDay 生日
     * @param iconUrl  头像URL
     * @return 完善结果
     */
    @FormUrlEncoded
    @POST(ApiConfig.ACCOUNT_COMPLETE_PATH)
    Observable<BaseNetWorkBean<JsonElement>> completeAccount(
            @Field("nickName") String nickName,
            @Field("sex") String sex,
            @Field("birthDay") String birthDay,
            @Field("iconUrl") String iconUrl);
}
