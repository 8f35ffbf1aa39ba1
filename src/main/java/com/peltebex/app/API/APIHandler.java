/*
 * Sends form-encoded POSTs for cart, order-summary and PayPal requests through one lazily created
 * AsyncHttpClient. Each reply, success or failure, goes back unchanged to the caller's
 * APIResponseInterface. The four public request methods differ only in name, and each delegates to
 * post, which wraps the callback in an AsyncHttpResponseHandler.
 */
package com.peltebex.app.API;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * Form POSTs through one shared AsyncHttpClient. Called on the main thread, so the answers come
 * back there through the given APIResponseInterface.
 */
public class APIHandler {

    private static APIHandler instance;
    /**
     * Every request goes through this one client instance and its settings.
     */
    private final AsyncHttpClient client = new AsyncHttpClient();

    public static APIHandler getInstance() {
        if (instance == null) {
            instance = new APIHandler();
        }
        return instance;
    }

    private APIHandler() {
    }

    public void addProductToCart(String url, RequestParams params, APIResponseInterface callback) {
        post(url, params, callback);
    }

    public void getOrderSummary(String url, RequestParams params, APIResponseInterface callback) {
        post(url, params, callback);
    }

    public void updateCart(String url, RequestParams params, APIResponseInterface callback) {
        post(url, params, callback);
    }

    public void getPaypalTransaction(String url, RequestParams params, APIResponseInterface callback) {
        post(url, params, callback);
    }

    private void post(String url, RequestParams params, final APIResponseInterface callback) {
        // The status code, headers and raw body bytes pass through untouched, so decoding and
        // error handling are left to the callback.
        client.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                callback.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                callback.onFailure(statusCode, headers, responseBody, error);
            }
        });
    }
}
