package app.backend.api;

import http.HttpClient;
import response.DefaultResponseHandler;
import response.ResponseHandler;

/**
 * Pairs an HttpClient with a response handler; the constructor takes a DefaultResponseHandler but
 * exposes it as ResponseHandler.
 */
public final class RequestBundle {
    public final HttpClient client;
    public final ResponseHandler responseHandler;

    public RequestBundle(HttpClient client, DefaultResponseHandler responseHandler) {
        this.client = client;
        this.responseHandler = responseHandler;
    }
}
