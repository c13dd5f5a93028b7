/*
 * OkHttp interceptor that rewrites every outgoing request. It adds a sap-language=HU query
 * parameter and JSON content headers, then passes the rebuilt request down the chain.
 */
package app.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class SapLanguageInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        // addQueryParameter appends, so /path?a=1 becomes /path?a=1&sap-language=HU, and any
        // existing sap-language value stays alongside the new one.
        urlBuilder.addQueryParameter("sap-language", "HU");
        HttpUrl newUrl = urlBuilder.build();
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.addHeader("Content-Type", "application/json");
        requestBuilder.addHeader("Accept", "application/json");
        requestBuilder.addHeader("X-Requested-With", "X");
        requestBuilder.url(newUrl);
        Request builtRequest = requestBuilder.build();
        return chain.proceed(builtRequest);
    }
}
