package zed.accountlib.com.basemvp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import zed.accountlib.com.config.ApiConfig;
import zed.accountlib.com.config.PayApiConfig;

/**
 * 轻量级的 Retrofit 客户端工厂 / Lightweight Retrofit Client Factory
 * 负责创建用于账号与支付 API 的 RetrofitConfigurator 实例
 * Responsible for creating RetrofitConfigurator instances for account and payment API
 * <p>
 * 特点 / Features:
 * - 超时 15 秒 / Timeouts 15 seconds
 * - RxJava adapter 和 Gson 转换器 / RxJava adapter and Gson converter
 * <p>
 * 线程安全：OkHttpClient 线程安全 / Thread Safety: OkHttpClient is thread-safe
 */
public abstract class BaseRetrofitFactory {

    /**
     * OkHttpClient 构建器 / OkHttpClient Builder
     * 提供对 OkHttpClient 的访问，允许添加拦截器
     * Provides access to OkHttpClient for adding interceptors
     */
    protected OkHttpClient.Builder clientBuilder;
    public static long TIMEOUT_SECONDS = 15L;
    /**
     * 共享的 OkHttpClient 实例 / Shared OkHttpClient instance
     */
    protected final OkHttpClient client;

    /**
     * 构造函数 / Constructor
     * 初始化共享的 OkHttpClient 实例
     * Initializes shared OkHttpClient instance
     */
    public BaseRetrofitFactory() {
        clientBuilder = createClientBuilder();
        client = this.clientBuilder.build();
    }

    /**
     * 创建账号服务的 Retrofit 配置器 / Create Retrofit configurator for Account Service
     *
     * @return 配置好的 RetrofitConfigurator / Configured RetrofitConfigurator
     */
    public RetrofitConfigurator createAccountRetrofit() {
        return new RetrofitConfigurator().setBaseUrl(ApiConfig.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).setClient(client);
    }

    /**
     * 创建支付服务的 Retrofit 配置器 / Create Retrofit configurator for Payment Service
     *
     * @return 配置好的 RetrofitConfigurator / Configured RetrofitConfigurator
     */
    public RetrofitConfigurator createPayRetrofit() {
        return new RetrofitConfigurator().setBaseUrl(PayApiConfig.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).setClient(client);
    }

    /**
     * 创建 OkHttpClient 构建器 / Create OkHttpClient Builder
     *
     * @return OkHttpClient 构建器 / OkHttpClient Builder
     */
    private OkHttpClient.Builder createClientBuilder() {
        return new OkHttpClient.Builder().connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS).retryOnConnectionFailure(false);
    }

}
