/*
 * Base for data models: it builds Retrofit instances on one shared OkHttp client that adds the
 * user session's headers to every request, and wraps the app's private SharedPreferences in typed
 * get and put helpers addressed by file name and key. RetrofitHelper picks the base URL, falling
 * back to ApiConstants.activeBaseUrl, and builds a new Retrofit on each getRetrofit call.
 */
package com.evsatix.player.base.mvp.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.evsatix.player.common.ApiConstants;
import com.evsatix.player.common.AppHelper;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import zed.accountlib.com.basemvp.UserSession;

public abstract class BaseModel {
    /**
     * Static so every model reuses one client; the interceptor reads the session headers when each
     * request is sent, so a session change applies from the next call on.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().addInterceptor(chain -> {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : UserSession.getInstance().buildHeaders().entrySet()) {
            // Null values are skipped because OkHttp rejects them; header() replaces any header of
            // the same name already on the request.
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        return chain.proceed(builder.build());
    }).build();
    protected RetrofitHelper apiClient = new RetrofitHelper();

    /**
     * Each call returns a new builder; the fastjson converter parses bodies and the RxJava adapter
     * lets service methods return Observables.
     */
    public Retrofit.Builder retrofit() {
        return new Retrofit.Builder().client(CLIENT)
                .addConverterFactory(new Retrofit2ConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
    }

    public Retrofit.Builder retrofit(String baseUrl) {
        return retrofit().baseUrl(baseUrl);
    }

    public Retrofit.Builder getRetrofitBuilder() {
        return retrofit();
    }

    /**
     * Returns a new helper each time, not the apiClient field, so a base URL set on one helper
     * never carries into another.
     */
    public RetrofitHelper getRetrofitHelper() {
        return new RetrofitHelper();
    }

    public RetrofitHelper getApiClient() {
        return new RetrofitHelper();
    }

    public RetrofitHelper getDefaultApiClient() {
        return new RetrofitHelper();
    }

    public RetrofitHelper getApiClient(String baseUrl) {
        return new RetrofitHelper().withBaseUrl(baseUrl);
    }

    public class RetrofitHelper {
        private String baseUrl;

        public RetrofitHelper withBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Retrofit getRetrofit() {
            return retrofit(baseUrl != null ? baseUrl : ApiConstants.activeBaseUrl).build();
        }
    }

    /**
     * MODE_PRIVATE limits the file to this app; name selects the preferences file and key the
     * entry within it.
     */
    private SharedPreferences prefs(String name) {
        return AppHelper.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * apply updates memory at once and writes to disk in the background, so a read right after
     * already sees the value.
     */
    public void putInt(String name, String key, int value) {
        prefs(name).edit().putInt(key, value).apply();
    }

    public void putString(String name, String key, String value) {
        prefs(name).edit().putString(key, value).apply();
    }

    public void putBoolean(String name, String key, boolean value) {
        prefs(name).edit().putBoolean(key, value).apply();
    }

    /**
     * A missing key reads as 0 here, while getString gives null.
     */
    public int getInt(String name, String key) {
        return prefs(name).getInt(key, 0);
    }

    public int getIntOrDefault(String name, String key, int defaultValue) {
        return prefs(name).getInt(key, defaultValue);
    }

    public String getStringOrDefault(String name, String key, String defaultValue) {
        return prefs(name).getString(key, defaultValue);
    }

    public boolean getBooleanOrDefault(String name, String key, boolean defaultValue) {
        return prefs(name).getBoolean(key, defaultValue);
    }

    public boolean contains(String name, String key) {
        return prefs(name).contains(key);
    }

    public String getString(String name, String key) {
        return prefs(name).getString(key, null);
    }

    public void remove(String name, String key) {
        prefs(name).edit().remove(key).apply();
    }
}
