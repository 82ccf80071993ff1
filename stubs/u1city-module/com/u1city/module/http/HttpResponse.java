/*
 * Stand-in for the vendor's com.u1city.module.http.HttpResponse (u1city module, not served here):
 * wraps the server's JSON envelope {"Code": int, "Message": String, "Result": any, "total": int}.
 * Code 200 is success (see stubs/server/README.md for the convention).
 */
package com.u1city.module.http;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpResponse {

    public static final int CODE_SUCCESS = 200;

    private final JSONObject envelope;

    public HttpResponse(JSONObject envelope) {
        this.envelope = envelope;
    }

    /** The whole envelope. */
    public JSONObject getJsonObject() {
        return envelope;
    }

    public boolean isSuccess() {
        return envelope.optInt("Code", -1) == CODE_SUCCESS;
    }

    public String getMessage() {
        return envelope.optString("Message", "");
    }

    /** The envelope's "total" (list size before paging), 0 when absent. */
    public int getTotal() {
        return envelope.optInt("total", 0);
    }

    /** "Result" as JSON text (a string Result is returned as it is), "" when absent. */
    public String getResult() {
        Object result = envelope.opt("Result");
        return result == null || result == JSONObject.NULL ? "" : result.toString();
    }

    /** Looks the key up inside Result (an object, or a string holding one). */
    public String getString(String key) throws JSONException {
        return resultObject().getString(key);
    }

    /** Looks the key up inside Result. */
    public int getInt(String key) throws JSONException {
        return resultObject().getInt(key);
    }

    /** Looks the key up inside Result; the value may be an array or a string holding one. */
    public JSONArray getJsonArray(String key) throws JSONException {
        Object value = resultObject().get(key);
        return value instanceof JSONArray ? (JSONArray) value : new JSONArray(value.toString());
    }

    private JSONObject resultObject() throws JSONException {
        Object result = envelope.get("Result");
        return result instanceof JSONObject ? (JSONObject) result : new JSONObject(result.toString());
    }
}
