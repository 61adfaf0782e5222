package zed.accountlib.com.basemvp;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit 配置器 / Retrofit Configurator
 */
public class RetrofitConfigurator {

    /**
     * Retrofit 构建器 / Retrofit Builder
     */
    private Retrofit.Builder retrofitBuilder;

    /**
     * 请求 Headers / Request Headers
     */
    Map<String, String> headers = new HashMap<>();

    /**
     * OkHttpClient 实例 / OkHttpClient Instance
     */
    private OkHttpClient client;

    /**
     * 构造函数 / Constructor
     * 初始化 Retrofit.Builder 实例
     * Initializes Retrofit.Builder instance
     */
    public RetrofitConfigurator() {
        retrofitBuilder = new Retrofit.Builder();
    }

    /**
     * 设置 OkHttpClient / Set OkHttpClient
     *
     * @param client OkHttpClient 实例 / OkHttpClient instance
     * @return Retrofit 配置器 / Retrofit configurator
     */
    public RetrofitConfigurator setClient(OkHttpClient client) {
        if (client != null) {
            this.client = client;
        }
        return this;
    }

    /**
     * 设置调用工厂 / Set call factory
     *
     * @param callFactory 调用工厂 / Call factory
     * @return Retrofit 配置器 / Retrofit configurator
     */
    public RetrofitConfigurator setCallFactory(Call.Factory callFactory) {
        if (callFactory != null) {
            retrofitBuilder.callFactory(callFactory);
        }
        return this;
    }

    /**
     * 设置基础 URL / Set base URL
     *
     * @param baseUrl 基础 URL / Base URL
     * @return Retrofit 配置器 / Retrofit configurator
     */
    public RetrofitConfigurator setBaseUrl(String baseUrl) {
        if (!TextUtils.isEmpty(baseUrl)) {
            retrofitBuilder.baseUrl(baseUrl);
        }
        return this;
    }

    /**
     * 添加转换器工厂 / Add converter factory
     *
     * @param factory 转换器工厂 / Converter factory
     * @return Retrofit 配置器 / Retrofit configurator
     */
    public RetrofitConfigurator addConverterFactory(Converter.Factory factory) {
        if (factory != null) {
            retrofitBuilder.addConverterFactory(factory);
        }
        return this;
    }

    /**
     * 添加调用适配器工厂 / Add call adapter factory
     *
     * @param factory 调用适配器工厂 / Call adapter factory
     * @return Retrofit 配置器 / Retrofit configurator
     */
    public RetrofitConfigurator addCallAdapterFactory(CallAdapter.Factory factory) {
        if (factory != null) {
            retrofitBuilder.addCallAdapterFactory(factory);
        }
        return this;
    }

    /**
     * 设置回调执行器 / Set callback executor
     *
     * @param callbackExecutor 回调执行器 / Callback executor
     * @return Retrofit 配置器 / Retrofit configurator
     */
    public RetrofitConfigurator setCallbackExecutor(Executor callbackExecutor) {
        if (callbackExecutor != null) {
            retrofitBuilder.callbackExecutor(callbackExecutor);
        }
        return this;
    }

    /**
     * 设置是否进行即时验证 / Set eager validation
     *
     * @param validateEagerly 是否进行即时验证 / Whether eager validation
     * @return Retrofit 配置器 / Retrofit configurator
     */
    public RetrofitConfigurator setEagerValidation(boolean validateEagerly) {
        retrofitBuilder.validateEagerly(validateEagerly);
        return this;
    }

    /**
     * 添加请求头 / Add header
     *
     * @param key   请求头键 / Header key
     * @param value 请求头值 / Header value
     * @return Retrofit 配置器 / Retrofit configurator
     */
    public RetrofitConfigurator addHeader(String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            headers.put(key, value);
        }
        return this;
    }

    /**
     * 批量添加请求头 / Batch add headers
     *
     * @param map 请求头 Map / Header map
     * @return Retrofit 配置器 / Retrofit configurator
     */
    public RetrofitConfigurator addHeaders(Map<String, String> map) {
        if (map != null && !map.isEmpty()) {
            headers.putAll(map);
        }
        return this;
    }

    /**
     * 构建 Retrofit 实例 / Build Retrofit instance
     * <p>
     * 注意：使用 synchronized 进行线程同步
     * Note: Using synchronized for thread synchronization
     *
     * @return 构建的 Retrofit 实例 / Built Retrofit instance
     */
    public synchronized Retrofit build() {

        addHeaders(UserSession.getInstance().buildHeaders());

        if (client != null) {

            if (!headers.isEmpty()) {
                client = client.newBuilder().addInterceptor(new HeaderInterceptor(this)).build();
            }

            retrofitBuilder.client(client);
        }
        return retrofitBuilder.build();
    }

}
