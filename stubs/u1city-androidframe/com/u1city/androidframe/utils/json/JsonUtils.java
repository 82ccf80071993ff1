// Stand-in for the vendor framework's com.u1city.androidframe.utils.json.JsonUtils:
// JSON text to beans through Gson (keys are the beans' field names).
package com.u1city.androidframe.utils.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class JsonUtils {
    private static final JsonUtils INSTANCE = new JsonUtils();

    private final Gson gson = new Gson();

    public static JsonUtils getInstance() {
        return INSTANCE;
    }

    /** The bean read from the JSON object text; null for null or empty text. */
    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /** The beans read from the JSON array text; an empty list for null or empty text. */
    public <T> List<T> parseList(String json, Class<T> type) {
        List<T> list = gson.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
        return list != null ? list : new ArrayList<T>();
    }

    public <T> List<T> parseList(JSONArray array, Class<T> type) {
        return array == null ? new ArrayList<T>() : parseList(array.toString(), type);
    }
}
