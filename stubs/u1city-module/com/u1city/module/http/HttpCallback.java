/*
 * Stand-in for the vendor's com.u1city.module.http.HttpCallback (u1city module, not served here):
 * the answer to one request sent by HttpClient, always called on the main thread.
 * Code 200 -> onSuccess; any other Code -> onFailure; an exception thrown by onSuccess -> onFailure
 * with the same (successful) response; no answer, an HTTP error status or a body that is not a JSON
 * envelope -> onServerError(HTTP status, or -1 when there was no answer).
 */
package com.u1city.module.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

public abstract class HttpCallback {

    private static final String TAG = "HttpCallback";

    private final Context context;
    private final boolean toastOnFailure;
    private final boolean logResponse;

    public HttpCallback(Context context) {
        this(context, false, false);
    }

    /**
     * @param toastOnFailure onFailure also toasts the server's message
     * @param logResponse    every envelope received is logged
     */
    public HttpCallback(Context context, boolean toastOnFailure, boolean logResponse) {
        this.context = context;
        this.toastOnFailure = toastOnFailure;
        this.logResponse = logResponse;
    }

    public abstract void onSuccess(HttpResponse response) throws Exception;

    public void onFailure(HttpResponse response) {
        Log.w(TAG, "request failed: " + response.getMessage());
        if (toastOnFailure && context != null && !TextUtils.isEmpty(response.getMessage())) {
            Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void onServerError(int errorNo) {
        Log.w(TAG, "server error " + errorNo);
    }

    void deliver(HttpResponse response) {
        if (logResponse) {
            Log.d(TAG, response.getJsonObject().toString());
        }
        if (!response.isSuccess()) {
            onFailure(response);
            return;
        }
        try {
            onSuccess(response);
        } catch (Exception e) {
            Log.w(TAG, "onSuccess threw", e);
            onFailure(response);
        }
    }
}
