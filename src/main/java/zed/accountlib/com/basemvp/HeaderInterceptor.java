/*
 * Copies each entry of the configurator's headers map onto every outgoing OkHttp request, then
 * sends the rebuilt request on down the chain.
 */
package zed.accountlib.com.basemvp;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class HeaderInterceptor implements Interceptor {

    final RetrofitConfigurator closeable;

    HeaderInterceptor(RetrofitConfigurator component) {
        closeable = component;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (String key : closeable.headers.keySet()) {
            // The header is removed before it is added, so a name the request already carries is
            // replaced rather than sent twice.
            builder.removeHeader(key);
            builder.addHeader(key, closeable.headers.get(key));
        }
        return chain.proceed(builder.build());
    }
}
