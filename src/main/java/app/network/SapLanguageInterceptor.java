package app.network;

import http.HeadersBuilder;
import http.HttpRequest;
import http.HttpResponse;
import http.RequestInterceptor;
import http.RequestUrl;
import http.RequestUrlBuilder;

import httpchain.InterceptorChain;

import requests.RequestBuilder;

/**
 * Rewrites every outgoing request. It adds the sap-language=HU query parameter and the JSON and
 * X-Requested-With headers, then sends it on.
 */
public final class SapLanguageInterceptor implements RequestInterceptor {
    @Override
    public final HttpResponse intercept(InterceptorChain chain) {
        HttpRequest request = chain.request;
        RequestUrlBuilder urlBuilder = ((RequestUrl) request.url).newBuilder();
        urlBuilder.addQueryParameter("sap-language", "HU");
        RequestUrl newUrl = urlBuilder.build();
        RequestBuilder requestBuilder = request.newBuilder();
        ((HeadersBuilder) requestBuilder.headers).add("Content-Type", "application/json");
        ((HeadersBuilder) requestBuilder.headers).add("Accept", "application/json");
        ((HeadersBuilder) requestBuilder.headers).add("X-Requested-With", "X");
        requestBuilder.url = newUrl;
        HttpRequest builtRequest = requestBuilder.build();
        // Only the rebuilt request proceeds down the chain.
        return chain.proceed(builtRequest);
    }
}
