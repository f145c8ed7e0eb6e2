/*
 * Sends error reports to Timber at error level, each with an info map rendered as {key=value,
 * ...}. init only sets a one-time flag and logs the package name.
 */
package com.obraro.obraro.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class CrashAnalyticUtil {

    private static boolean initialized = false;

    public static void init(Context context) {
        // Once the flag is set, later calls do nothing.
        if (initialized || context == null) {
            return;
        }
        initialized = true;
        Timber.d("CrashAnalyticUtil initialised for %s", context.getPackageName());
    }

    public static void trackError(String error, HashMap<String, String> info) {
        Timber.e("%s %s", error, describe(info));
    }

    public static void trackError(Exception exception, String tag, HashMap<String, String> info) {
        Timber.e(exception, "%s %s", tag, describe(info));
    }

    private static String describe(HashMap<String, String> info) {
        if (info == null || info.isEmpty()) {
            return "{}";
        }
        StringBuilder builder = new StringBuilder("{");
        for (Map.Entry<String, String> entry : info.entrySet()) {
            // The separator goes before every entry after the first, so the output is {a=1, b=2}
            // with no trailing comma; entry order follows HashMap iteration, not insertion.
            if (builder.length() > 1) {
                builder.append(", ");
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return builder.append('}').toString();
    }
}
