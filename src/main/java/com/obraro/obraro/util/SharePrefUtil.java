/*
 * Wraps private-mode SharedPreferences files, opened from the application context, and uses Gson
 * to convert between JSONArray and typed lists so lists can be stored as JSON strings. Each
 * preference accessor returns the default or does nothing when the context is null. Writes use
 * apply, so the in-memory values change at once and the disk write happens asynchronously.
 */
package com.obraro.obraro.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class SharePrefUtil {

    private static SharedPreferences getPreferences(Context context, String fileName) {
        // Falls back to the given context when getApplicationContext returns null.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String fileName, String key, String defValue) {
        if (context == null) {
            return defValue;
        }
        try {
            return getPreferences(context, fileName).getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void putString(Context context, String fileName, String key, String value) {
        if (context == null) {
            return;
        }
        getPreferences(context, fileName).edit().putString(key, value).apply();
    }

    public static void putStringSet(Context context, String fileName, String key, Set<String> values) {
        if (context == null) {
            return;
        }
        getPreferences(context, fileName).edit().putStringSet(key, values).apply();
    }

    /**
     * JSON is kept as a plain string under the key; the caller parses it.
     */
    public static String getJsonObject(Context context, String fileName, String key, String defValue) {
        return getString(context, fileName, key, defValue);
    }

    public static void putJsonObject(Context context, String fileName, String key, String json) {
        putString(context, fileName, key, json);
    }

    public static void deleteKey(Context context, String fileName, String key) {
        if (context == null) {
            return;
        }
        getPreferences(context, fileName).edit().remove(key).apply();
    }

    /**
     * Null entries and JSON nulls are skipped, and elements that fail to convert are logged and
     * dropped, so the list can be shorter than the array; e.g. three elements with one JSON null
     * give at most two items.
     */
    public static <T> ArrayList<T> convertArrayList(Context context, JSONArray jsonArray, Class<T> clazz) {
        ArrayList<T> list = new ArrayList<>();
        if (jsonArray == null) {
            return list;
        }
        Gson gson = new Gson();
        for (int i = 0; i < jsonArray.length(); i++) {
            Object item = jsonArray.opt(i);
            if (item == null || item == JSONObject.NULL) {
                continue;
            }
            try {
                // For String the element's toString is used, so a nested object becomes its JSON
                // text rather than failing.
                if (clazz == String.class) {
                    list.add(clazz.cast(item.toString()));
                } else {
                    list.add(gson.fromJson(item.toString(), clazz));
                }
            } catch (Exception e) {
                Timber.d("convertArrayList: " + e.getMessage());
            }
        }
        return list;
    }

    public static JSONArray convertArrayList(Context context, ArrayList<?> list) {
        JSONArray jsonArray = new JSONArray();
        if (list == null) {
            return jsonArray;
        }
        Gson gson = new Gson();
        for (Object item : list) {
            if (item == null) {
                continue;
            }
            // Strings are stored as plain values; any other item is serialised by Gson and must
            // form a JSON object, so numbers or nested lists fail the JSONObject parse and are
            // skipped.
            if (item instanceof String) {
                jsonArray.put(item);
                continue;
            }
            try {
                jsonArray.put(new JSONObject(gson.toJson(item)));
            } catch (JSONException e) {
                Timber.d("convertArrayList: " + e.getMessage());
            }
        }
        return jsonArray;
    }
}
