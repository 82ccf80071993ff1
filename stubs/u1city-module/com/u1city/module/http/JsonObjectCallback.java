/*
 * Stand-in for the vendor's com.u1city.module.http.JsonObjectCallback (u1city module, not served
 * here): receives the raw JSON envelope of a request sent by HttpClient, on the main thread.
 * A Code other than 200 is a failure too (a VolleyError holding the server's Message).
 */
package com.u1city.module.http;

import android.content.Context;
import android.util.Log;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class JsonObjectCallback {

    /** The context is not needed here: delivery is on the main thread anyway. */
    public JsonObjectCallback(Context context) {
    }

    public abstract void onSuccess(JSONObject jsonObject);

    public void onFailure(VolleyError error) {
        Log.w("JsonObjectCallback", "request failed", error);
    }
}
