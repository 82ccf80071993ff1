/*
 * Stand-in for the request plumbing of the vendor's HTTP module (u1city module, not served here):
 * sends a form-encoded POST over Volley (com.mcxiaoke.volley) and hands the parsed JSON envelope to
 * an HttpCallback or JsonObjectCallback. Volley delivers on the main thread. No caching and no
 * retries: a request can change the server's state.
 */
package com.u1city.module.http;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class HttpClient {

    private static final int TIMEOUT_MS = 15000;

    private static RequestQueue queue;

    private HttpClient() {
    }

    public static void post(Context context, String url, Map<String, String> params, final HttpCallback callback) {
        send(url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject envelope) {
                callback.deliver(new HttpResponse(envelope));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onServerError(error.networkResponse != null ? error.networkResponse.statusCode : -1);
            }
        });
    }

    public static void post(Context context, String url, Map<String, String> params, final JsonObjectCallback callback) {
        send(url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject envelope) {
                HttpResponse response = new HttpResponse(envelope);
                if (response.isSuccess()) {
                    callback.onSuccess(envelope);
                } else {
                    callback.onFailure(new VolleyError(response.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onFailure(error);
            }
        });
    }

    private static void send(String url, final Map<String, String> params,
                             final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        Request<JSONObject> request = new Request<JSONObject>(Request.Method.POST, url, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    JSONObject envelope = new JSONObject(new String(response.data, StandardCharsets.UTF_8));
                    return Response.success(envelope, HttpHeaderParser.parseCacheHeaders(response));
                } catch (Exception e) {
                    return Response.error(new ParseError(response));
                }
            }

            @Override
            protected void deliverResponse(JSONObject envelope) {
                listener.onResponse(envelope);
            }
        };
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue().add(request);
    }

    /**
     * One queue for the process, never stopped, so a request sent for one Application (a screen left
     * from an earlier one) drops no request of another; HttpURLConnection underneath.
     */
    private static synchronized RequestQueue queue() {
        if (queue == null) {
            queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            queue.start();
        }
        return queue;
    }
}
